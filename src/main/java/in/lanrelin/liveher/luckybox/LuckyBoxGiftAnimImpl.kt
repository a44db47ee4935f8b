/*
 * Shows a single gift-box widget in rootView and keeps its box image rocking until end is called.
 * It follows the same flow as LuckyBoxAnimImpl, but with the gift layout and ids and a lower
 * position. show inflates ViewLuckyGiftBoxBinding, hooks both buttons to clickListener, adds the
 * root once and starts a repeating rotation. end removes the tracked root and cancels that
 * rotation. Because luckyBoxViews is non-empty while shown, a second show is ignored until end
 * runs.
 */
package `in`.lanrelin.liveher.luckybox

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewManager
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.luckybox.databinding.ViewLuckyGiftBoxBinding
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxAnimClickListener
import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

class LuckyBoxGiftAnimImpl(
    val context: Context,
    val rootView: ViewManager,
    val clickListener: LuckyBoxAnimClickListener,
) : LuckyBoxAnim {

    val TAG = LuckyBoxGiftAnimImpl::class.java.name
    private var mAnimator: Animator? = null
    private var luckyBoxViews = mutableListOf<View>()

    @SuppressLint("ClickableViewAccessibility")
    override fun show() {
        // An already shown widget makes show return here. After end clears the list, a later show
        // inflates a fresh view.
        if (luckyBoxViews.isNotEmpty()) return
        val luckyBox = ViewLuckyGiftBoxBinding.inflate(LayoutInflater.from(context))
        luckyBox.imgLuckyboxClaimCloseGift.setOnClickListenerDebounced {
            // Closing tears the widget down first and then reports the close id. The box button
            // reports its id without hiding anything.
            end()
            clickListener.onClick(R.id.imgLuckyboxClaimCloseGift)
        }
        luckyBox.imgLuckyboxClaimBoxGift.setOnClickListenerDebounced {
            clickListener.onClick(R.id.imgLuckyboxClaimBoxGift)
        }
        luckyBoxViews.add(luckyBox.root)
        rootView.addView(luckyBox.root, ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                if (SystemUtils.isRTL()) {
                    leftToLeft = LayoutParams.PARENT_ID
                    leftMargin = 60.getDp()
                } else {
                    rightToRight = LayoutParams.PARENT_ID
                    rightMargin = 60.getDp()
                }
                topToTop = LayoutParams.PARENT_ID
                // Sits 80 dp below mid-screen, 55 dp lower than the plain lucky box. With a 2400
                // px screen height the margin is 1200 px plus 80 dp.
                topMargin = ScreenUtils.getScreenHeight() / 2 + 80.getDp()
            })
        // Stops an older animator before mAnimator is overwritten, so no rotation keeps running
        // without a reference.
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator!!.cancel()
        }
        mAnimator = AnimFactroy.createRotationAnim(
            luckyBox.imgLuckyboxClaimBoxGift,
            1000, -1,
            0f, -5f, 5f, 0f
        ).apply {
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        mAnimator?.start()
    }

    /**
     * Calling end with nothing shown only cancels a still-running animator.
     */
    override fun end() {
        luckyBoxViews.forEach {
            rootView.removeView(it)
        }
        luckyBoxViews.clear()
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator!!.cancel()
        }
    }

}
