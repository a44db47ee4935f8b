/*
 * Stand-in for Sketch 2's image view (me.panpf.sketch.SketchImageView), which the Diooto viewer
 * shows its photos in. Here it is a plain ImageView.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SketchImageView extends ImageView {

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
