/*
 * Adapts Animatable2Compat's animation callback to a single lambda: animation start is ignored,
 * and each animation end invokes the onLoadEnd function given at construction.
 */
package `in`.lanrelin.liveher.expansion

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class ChatBubbleWebpAnimationCallback(val onLoadEnd: () -> Unit): Animatable2Compat.AnimationCallback() {

    override fun onAnimationStart(drawable: Drawable?) {

    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onLoadEnd.invoke()
    }

}
