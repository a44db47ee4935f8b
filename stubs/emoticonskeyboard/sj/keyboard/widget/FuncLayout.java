/*
 * Stand-in for XhsEmoticonsKeyboard's function panel (sj.keyboard.widget.FuncLayout): the vertical
 * container under the input bar that holds the emoji or tool panels.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FuncLayout extends LinearLayout {

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
