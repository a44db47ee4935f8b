/*
 * The big-gift banner's animation outside the room screen: it slides in from one screen edge,
 * stays for animationDuration ms and slides out past the other edge, as one AnimatorSet that the
 * inherited end() can stop.
 */
package `in`.lanrelin.liveher.room_broadcast.anims

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

class BigGift1299AudioAnimImpl(@JvmField val animationDuration: Long) : BaseAnimImpl() {

    override fun start(target: Any, endValues: Float, animListener: Animator.AnimatorListener) {
        val view = target as View
        val width = ScreenUtils.getScreenWidth().toFloat()
        val from = if (SystemUtils.isRTL()) -width else width
        val animatorSet = AnimatorSet()
        animatorSet.play(AnimFactroy.createTranslationXAnim(view, 600, from, 0F))
            .before(AnimFactroy.createTranslationXAnim(view, 600, animationDuration, 0F, -from))
        animatorSet.addListener(animListener)
        animatorSet.start()
        anim = animatorSet
    }
}
