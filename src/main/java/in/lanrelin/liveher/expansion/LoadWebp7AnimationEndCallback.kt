/*
 * Adapts a plain function to Animatable2Compat, calling onLoadEnd when the animation ends and
 * doing nothing when it starts.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class LoadWebp7AnimationEndCallback (val onLoadEnd: () -> Unit) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable?) {
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onLoadEnd()
    }

}
