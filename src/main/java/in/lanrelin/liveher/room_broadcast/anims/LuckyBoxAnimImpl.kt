/*
 * Slides a target in from one screen edge and then out past the opposite edge as a single
 * AnimatorSet. start() builds both translations through AnimFactroy and chains them
 * enter-then-exit. It hands the caller's listener to the whole set, then stores the set in anim so
 * the inherited end() can stop it.
 */
package `in`.lanrelin.liveher.room_broadcast.anims

import android.animation.Animator
import android.animation.AnimatorSet

import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

class LuckyBoxAnimImpl(
    @JvmField val joinTime: Long = 500,
    @JvmField val exitDuration: Long = 500,
    @JvmField val delayTime: Long = 2000
) :
    BaseAnimImpl() {

    override fun start(target: Any, endValues: Float, animListener: Animator.AnimatorListener) {
        val animatorSet = AnimatorSet()
        // play(...).before(...) makes the exit run only after the entry finishes. With a 1080 px
        // screen in left-to-right layouts, the target moves from 1080 to 0 over joinTime. It then
        // moves from 0 to -1080 over exitDuration, so it keeps travelling the same way; in
        // right-to-left layouts both signs flip. delayTime is passed only to the exit animation.
        // endValues is not used here.
        animatorSet.play(
            AnimFactroy.createTranslationXAnim(
                target,
                joinTime,
                if (SystemUtils.isRTL()) -ScreenUtils.getScreenWidth().toFloat() else ScreenUtils.getScreenWidth().toFloat(),
                0F
            ),
        )
            .before(
                AnimFactroy.createTranslationXAnim(
                    target, exitDuration, delayTime,
                    0F,
                    if (SystemUtils.isRTL()) ScreenUtils.getScreenWidth()
                        .toFloat() else -ScreenUtils.getScreenWidth().toFloat()
                )
            )

        // The listener is attached to the set rather than to each part, so its end callback fires
        // once, after the exit finishes.
        animatorSet.addListener(animListener)
        animatorSet.start()
        anim = animatorSet
    }

}
