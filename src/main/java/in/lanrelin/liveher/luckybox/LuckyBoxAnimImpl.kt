/*
 * Shows a single floating lucky-box widget in rootView and keeps its box image rocking until end
 * is called. show inflates the layout, wires the close and box clicks to clickListener, adds the
 * view once and starts a looping rotation. end removes every tracked view and cancels the
 * animator. luckyBoxViews doubles as the shown flag, so show does nothing until end has emptied
 * it. The widget sits 60 dp from the right edge, or from the left edge in RTL.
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
import `in`.lanrelin.liveher.luckybox.databinding.ViewLuckyBoxBinding
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxAnimClickListener
import `in`.lanrelin.liveher.utils.AnimFactroy
import `in`.lanrelin.liveher.utils.ScreenUtils
import `in`.lanrelin.liveher.utils.SystemUtils

class LuckyBoxAnimImpl(
    val context: Context,
    val rootView: ViewManager,
    val clickListener: LuckyBoxAnimClickListener,
) : LuckyBoxAnim {

    val TAG = LuckyBoxAnimImpl::class.java.name
    private var mAnimator: Animator? = null
    private var luckyBoxViews = mutableListOf<View>()

    @SuppressLint("ClickableViewAccessibility")
    override fun show() {
        // Returns early while a widget is shown, so repeated show calls never stack views or
        // restart the rotation.
        if (luckyBoxViews.isNotEmpty()) return
        val luckyBox = ViewLuckyBoxBinding.inflate(LayoutInflater.from(context))
        luckyBox.imgLuckyboxClaimClose.setOnClickListenerDebounced {
            // The view is removed before the listener runs, so the listener sees the widget
            // already gone. A box click leaves the widget in place.
            end()
            clickListener.onClick(R.id.imgLuckyboxClaimClose)
        }
        luckyBox.imgLuckyboxClaimBox.setOnClickListenerDebounced {
            clickListener.onClick(R.id.imgLuckyboxClaimBox)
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
                // Places the top just below mid-screen: on a 1920 px tall screen the margin is 960
                // px plus 25 dp.
                topMargin = ScreenUtils.getScreenHeight() / 2 + 25.getDp()
            })
        // 普通抽奖
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator!!.cancel()
        }
        // The angle values start and end at 0, so one cycle joins the next without a jump.
        mAnimator = AnimFactroy.createRotationAnim(
            luckyBox.imgLuckyboxClaimBox,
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

    override fun end() {
        luckyBoxViews.forEach {
            rootView.removeView(it)
        }
        luckyBoxViews.clear()
        // With nothing shown, the loop and clear do nothing, and only a still-running animator is
        // cancelled.
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator!!.cancel()
        }
    }

}
