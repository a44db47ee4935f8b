/*
 * Shows a square image view that repeatedly flips on its Y axis between a gift icon and a
 * circle-cropped head image, swapping which one it shows at each flip's midpoint. setImages stores
 * both URLs, resets the rotation and swap state, and loads the icon right away. startFlip runs the
 * animator, and onAnimationEnd posts startFlip again while isStart is set, so one call keeps flips
 * looping until stopFlip or detaching from the window. isHead and isFlipped are shared between
 * setImages, the listeners and the update callback, and they decide which image comes next.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import `in`.lanrelin.liveher.expansion.applyFixedSizeOptions
import `in`.lanrelin.liveher.expansion.isValid
import `in`.lanrelin.liveher.gift_anim.R

class FlipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Each run turns 0→90→0 degrees over 2000 ms after a 2000 ms delay, so a cycle is 4 seconds
     * with the image edge-on halfway through.
     */
    private val animator = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f, 0f).apply {
        duration = 2000
        repeatMode = ValueAnimator.RESTART
        startDelay = 2000
        interpolator = AccelerateDecelerateInterpolator()

        addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Re-arms the one-swap-per-run guard that the update listener checks.
                    isFlipped = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Posting rather than calling startFlip directly restarts the animator after
                    // this end callback has returned, unless stopFlip has run by then.
                    if (isStart) {
                        this@FlipImageView.post {
                            if (isStart) startFlip()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            }
        )
        addUpdateListener {

            // Swap the image once per flip, when the view is edge-on at the midpoint
            if (it.animatedFraction >= 0.5f && !isFlipped) {

                isFlipped = true

                // isHead means the head is showing now, so it is swapped for the icon; after
                // setImages it is false, so the first flip shows the head.
                if (isHead) {

                    if (context.isValid()) {
                        val activity = context as? Activity
                        // A non-Activity context gives null here, and both checks pass, so the
                        // load still runs.
                        if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                            Glide.with(context)
                                .load(icon)
                                .apply(this@FlipImageView.applyFixedSizeOptions(icon) {
                                    placeholder(R.drawable.giftstore_list_item_download_icon2)
                                }).into(this@FlipImageView)
                        }
                    }

                    isHead = false
                } else {
                    if (it.animatedFraction >= 0.5f) {

                        if (context.isValid()) {
                            val activity = context as? Activity
                            if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                                Glide.with(context)
                                    .load(head)
                                    .apply(this@FlipImageView.applyFixedSizeOptions(head) {
                                        placeholder(R.drawable.avatar_nor)
                                        // The head image is cropped to a circle, unlike the icon.
                                        circleCrop()
                                    }).into(this@FlipImageView)
                            }
                        }

                        isHead = true
                    }
                }
            }
        }
    }

    private var icon: String = ""
    private var head: String = ""

    fun setImages(icon: String, head: String) {

        // Cancelling first keeps a running animation from swapping in images from the previous
        // pair.
        stopFlip()

        this.icon = icon
        this.head = head

        // Puts the view face-on in case it was stopped in the middle of a turn.
        rotationY = 0f

        isHead = false
        isFlipped = false

        val activity = context as? Activity
        // Glide is not started for an Activity that is destroyed or finishing.
        if (activity != null && activity.isDestroyed) return
        if (activity != null && activity.isFinishing) return
        Glide.with(context)
            .load(icon)
            .apply(this@FlipImageView.applyFixedSizeOptions(icon) {
                placeholder(R.drawable.giftstore_list_item_download_icon2)
            }).into(this@FlipImageView)

    }

    private var isStart = false

    fun startFlip() {
        // Without a head image there is nothing to flip to, so the animation does not start.
        if (!TextUtils.isEmpty(head)) {
            isStart = true
            animator.start()
        }
    }

    fun stopFlip() {
        // onAnimationEnd reads this flag to decide whether to schedule the next flip, and cancel
        // calls it, so the flag is cleared first.
        isStart = false
        animator.cancel()
    }

    private var isHead = false
    private var isFlipped = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the loop so no flips are scheduled for a detached view.
        stopFlip()
    }
}
