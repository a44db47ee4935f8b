/*
 * The text field of the moment post screen: a MaskEditText whose mentions and text are what the
 * moment publishes.
 */
package in.lanrelin.liveher.moments.view;

import android.content.Context;
import android.util.AttributeSet;

public class MomentMaskEditText extends MaskEditText {

    public MomentMaskEditText(Context context) {
        super(context);
    }

    public MomentMaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentMaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
