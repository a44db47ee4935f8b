/*
 * Shows a one-time banner for returning to the last room when the app view model holds a last room
 * id and the original room has not been rejoined. ready() takes that id, inflates the banner into
 * the given container and passes it to init(). init() loads the room image, wires a click that
 * posts a RoomParams event, and starts the animation once the view has a measured width.
 * startAnimator() chains four steps: a slide-in, a collapse of the description, a minute-long
 * progress sweep on the image, and a slide-out. Ending or cancelling that set empties the
 * container, and so does lifecycle destruction.
 */
package `in`.lanrelin.liveher.controller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import `in`.lanrelin.liveher.AppViewModel
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ReturnLastRoomLayoutBinding
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

import org.greenrobot.eventbus.EventBus

/**
 * Every teardown path calls removeAllViews on viewGroup, so anything else placed in it is removed
 * along with the banner.
 */
class ReturnLastRoomController(
    val viewGroup: ViewGroup,
    val mRoomId: () -> String?,
) :
    DefaultLifecycleObserver {
    /**
     * Assigned in ready() after init returns; every animator listener reads it, so it must hold
     * the inflated banner before startAnimator runs.
     */
    lateinit var mReturnLastRoomLayoutBinding: ReturnLastRoomLayoutBinding
    var mAnimatorSet: AnimatorSet? = null

    fun ready() {
        // Cancelling fires the set's cancel listener, and the container is then cleared, so
        // repeated calls never stack banners.
        mAnimatorSet?.cancel()
        viewGroup.removeAllViews()
        val appViewModel = CommonApplication.getInstance().appViewModel
        appViewModel.run {
            val roomId = mRoomLastId
            // The banner appears only for a non-empty id while isJoinOriginalRoom is false;
            // otherwise the container stays empty.
            if (!roomId.isNullOrEmpty() && !isJoinOriginalRoom) {
                val mRoomLastId = mRoomLastId
                // Clearing the stored id after copying it makes the banner one-time: a later
                // ready() finds null and shows nothing.
                this.mRoomLastId = null
                val binding = ReturnLastRoomLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup, true
                )
                init(binding, mRoomLastId, appViewModel)
                mReturnLastRoomLayoutBinding = binding
            }
        }
    }

    fun init(binding: ReturnLastRoomLayoutBinding, mRoomLastId: String?,
             appViewModel: AppViewModel) {
        binding.mRoomPicImage.loadImage(
            appViewModel.mRoomLastHead ?: "",
            binding.root.context
        ) {
            circleCrop()
            placeholder(R.drawable.ic_default_head_205)
        }
        // ready() passes only a non-empty id into init, so the id is non-null here; after posting,
        // the click clears the stored id and join record and tears the banner down.
        binding.root.setOnClickListenerDebounced {
            EventBus.getDefault().post(
                RoomParams(
                    mRoomLastId!!
                ).apply {
                    type = 3
                    enterSource = 99997
                }
            )
            appViewModel.mRoomLastId = null
            appViewModel.clearJoinRoomRecord()
            mAnimatorSet?.cancel()
            viewGroup.removeAllViews()
        }
        // A freshly inflated view usually measures 0 until layout, and both the slide-in start and
        // the collapse start need real widths, so the animation waits for the first global layout
        // and then unregisters the listener to run once.
        if (binding.root.measuredWidth != 0) {
            startAnimator()
        } else {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        startAnimator()
                        binding.root.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    fun startAnimator() {
        // In LTR the banner starts one banner width off the left edge, e.g. -200 for a 200 px
        // banner; in RTL it starts a full screen width to the right.
        val startTranslationX =
            if (SystemUtils.isRTL()) ScreenUtils.getScreenWidth() else -mReturnLastRoomLayoutBinding.root.measuredWidth
        val slideInAnimator = ValueAnimator.ofInt(startTranslationX, 0).apply {
            this.duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                val translation = animation.animatedValue as Int
                mReturnLastRoomLayoutBinding.root.translationX =
                    translation.toFloat()
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mReturnLastRoomLayoutBinding.root.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        // Collapses mDescLayout from its measured width to 28 dp by rewriting layoutParams.width
        // on each frame.
        val collapseAnimator = ValueAnimator.ofInt(
            mReturnLastRoomLayoutBinding.mDescLayout.measuredWidth,
            28.getDp()
        ).apply {
            //显示3秒后开始收起
            startDelay = 3000
            this.duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                mReturnLastRoomLayoutBinding.mDescLayout.run {
                    layoutParams.width = animation.animatedValue as Int
                    requestLayout()
                }
            })
        }
        // Feeds changeProgress a value falling linearly from 360 to 0 over 60 s, so 30 s in it
        // passes 180.
        val sweepAnimator = ValueAnimator.ofFloat(
            360f,
            0f,
        ).apply {
            //显示3.3秒后开始转圈
            startDelay = 3300
            duration = 60000
            interpolator = LinearInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                mReturnLastRoomLayoutBinding.mRoomPicImage
                    .changeProgress(it.animatedValue as Float)
            })
        }
        // The exit moves by one banner width toward the entry side: negative in LTR, positive in
        // RTL.
        val endTranslationX =
            if (SystemUtils.isRTL()) mReturnLastRoomLayoutBinding.root.measuredWidth.toFloat()
            else -mReturnLastRoomLayoutBinding.root.measuredWidth.toFloat()
        val exitAnimator = ValueAnimator.ofFloat(
            0f,
            endTranslationX,
        ).apply {
            //显示63.3秒后开始退出
            startDelay = 60000 + 3300
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                mReturnLastRoomLayoutBinding.root.translationX =
                    it.animatedValue as Float
            })
        }
        mAnimatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Natural end and cancel both empty the container, so the banner is removed
                // whether the set runs out or is cancelled by a click, ready() or onDestroy.
                override fun onAnimationEnd(animation: Animator) {
                    viewGroup.removeAllViews()
                }

                override fun onAnimationCancel(animation: Animator) {
                    viewGroup.removeAllViews()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // Each before() attaches to slideInAnimator, so the three later animators start when the 300
            // ms slide-in ends, offset only by their own delays. Measured from the start, the
            // collapse runs 3.3–3.6 s, the sweep 3.6–63.6 s and the exit 63.6–63.8 s.
            play(slideInAnimator).before(collapseAnimator).before(sweepAnimator).before(exitAnimator)
        }
        mAnimatorSet?.start()
    }

    /**
     * Runs when the observed lifecycle is destroyed and stops the set, so no animator keeps
     * updating the removed banner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mAnimatorSet?.cancel()
        viewGroup.removeAllViews()
    }
}
