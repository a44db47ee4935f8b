/*
 * Plain ConstraintLayout subclass with no added behavior; its constructor passes a null context.
 */
package in.lanrelin.liveher.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NetworkView extends ConstraintLayout {

    protected NetworkView() {
        super(null);
    }
}
