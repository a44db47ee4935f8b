/*
 * Lets the icon of the chosen gift in the gift panel breathe: it scales down to scale and back,
 * over duration ms, again and again, until another gift is chosen (stopAnim) or the panel closes
 * (dismiss). Nothing runs between dismiss and the next show.
 */
package `in`.lanrelin.liveher.gift_anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

class GiftPanelIconAnimManager(
    private val duration: Long = 800,
    private val scale: Float = 0.9f
) {
    private val anims = mutableMapOf<View, ObjectAnimator>()
    private var isShowing = false

    fun show() {
        isShowing = true
    }

    fun dismiss() {
        isShowing = false
        anims.keys.toList().forEach { stopAnim(it) }
    }

    /** giftIndex is the id of the gift whose icon view is animated */
    fun startAnim(giftIndex: Int, view: View) {
        if (!isShowing) return
        anims.keys.filter { it != view }.forEach { stopAnim(it) }
        if (anims.containsKey(view)) return
        anims[view] = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f)
        ).apply {
            this.duration = this@GiftPanelIconAnimManager.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopAnim(view: View) {
        anims.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
