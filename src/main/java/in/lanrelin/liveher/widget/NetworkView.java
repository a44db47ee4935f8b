/*
 * Plain ConstraintLayout subclass with no added behavior.
 */
package in.lanrelin.liveher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class NetworkView extends ConstraintLayout {

    public NetworkView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
