/*
 * Shows a full-height centred dialog with two option panels, minimise and exit, that drop into
 * place when it is set up. Tapping the background or pressing back raises and fades the panels,
 * then dismisses without a callback. Tapping an option dismisses at once and hands that view's id
 * to itemClick. The shared animating flag makes show and hide ignore each other, so a hide request
 * is dropped until the show animation has ended.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ScreenUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogRoomCloseTipsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog

class RoomCloseTipsDialog(context: Context, val itemClick: (id: Int) -> Unit) : YSBindingDialog<DialogRoomCloseTipsBinding>(context, 2131951996) {

    /**
     * Set while a show or hide animation runs. Each method returns early when it is set, and only
     * the end of the later, delayed animation clears it.
     */
    var animating = false
    /**
     * Holds the id of the tapped option, or 0 when the background was tapped.
     */
    var itemId = 0

    override fun onCreateViewBinding(): DialogRoomCloseTipsBinding {
        return DialogRoomCloseTipsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun DialogRoomCloseTipsBinding.init() {
        layoutRoot.setOnClickListenerDebounced {
            itemId = 0
            hideAnimation()
        }
        imgMini.setOnClickListenerDebounced {
            itemId = R.id.img_mini
            // Dismisses before calling back, so choosing an option skips the hide animation.
            dismiss()
            itemClick(itemId)
        }
        imgExit.setOnClickListenerDebounced {
            itemId = R.id.img_exit
            dismiss()
            itemClick(itemId)
        }
        showAnimation()
    }

    fun showAnimation() {
        if (animating) {
            return
        }
        animating = true
        // Both panels start 800 px above their place and overshoot slightly on landing. The exit
        // panel starts 50 ms later, so the staggered drop ends at 350 ms.
        val animator =
            ObjectAnimator.ofFloat(binding.layoutMini,  "translationY", -800f, 0f).apply {
                duration = 300
                interpolator = OvershootInterpolator()
            }
        animator.start()
        val animator2 =
            ObjectAnimator.ofFloat(binding.layoutExit,  "translationY", -800f, 0f).apply {
                duration = 300
                startDelay = 50
                interpolator = OvershootInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.layoutExit.visibility = View.VISIBLE
                    }
                    override fun onAnimationEnd(ani: Animator) {
                        // Clearing the flag here works because the exit panel starts last and so
                        // finishes last.
                        animating = false
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        animator2.start()
    }

    fun hideAnimation() {
        if (animating) {
            return
        }
        animating = true
        // Reverses the entrance: the exit panel rises 800 px and fades out with an anticipate
        // pull-back. The mini panel follows 50 ms later.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutExit,
            "translationY", 0f, -800f
        )
        val animatorAlpha = ObjectAnimator.ofFloat(
            binding.layoutExit,
            "alpha",
            1f,
            0f
        )
        val set = AnimatorSet().apply {
            duration = 300
            interpolator = AnticipateInterpolator()
            playTogether(animator, animatorAlpha)
        }
        set.start()
        val animatorAlpha2 = ObjectAnimator.ofFloat(
            binding.layoutMini,
            "alpha",
            1f,
            0f
        )
        val animator2 = ObjectAnimator.ofFloat(
            binding.layoutMini,
            "translationY", 0f, -800f
        )
        val set2 = AnimatorSet().apply {
            duration = 300
            startDelay = 50
            interpolator = AnticipateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Dismissal waits for the last set to end, and the try keeps an exception from
                // escaping the animator callback.
                override fun onAnimationEnd(ani: Animator) {
                    animating = false
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playTogether(animator2, animatorAlpha2)
        }
        set2.start()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                set2.cancel()
            }
        })
    }

    override fun getDimAmount(): Float {
        return -1f
    }

    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    /**
     * Back plays the hide animation instead of dismissing directly, and it is ignored while any
     * animation runs.
     */
    override fun onBackPressed() {
        hideAnimation()
    }
}
