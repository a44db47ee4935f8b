/*
 * Shows a banner for a UserCommonPopupMessage, kept in the dialog's arguments, that closes after
 * a timeout, on a quick upward swipe, or on a tap that first opens the message's action. init
 * fills the views and starts the timer, the background's touch listener tells swipe from tap, and
 * a slide-up animation ends in dismiss(). The isDismissing flag and dismissAnimator field link the
 * animated and plain dismiss paths, and the animator is cancelled when the view is destroyed.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.qualebex.proto.BrarimexProtoUser.UserCommonPopupMessage
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.databinding.DialogActTaskCompleteBinding
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActTaskCompleteDialog() : YSBindingDialogFragment<DialogActTaskCompleteBinding>() {

    /**
     * The message goes into the arguments as bytes: the system keeps them when it re-creates the
     * dialog (a rotation of a screen that restores its fragments, such as the web game's).
     */
    constructor(data: UserCommonPopupMessage) : this() {
        arguments = Bundle().apply { putByteArray("data", data.toByteArray()) }
    }

    val data: UserCommonPopupMessage by lazy {
        UserCommonPopupMessage.parseFrom(requireArguments().getByteArray("data"))
    }

    private var dismissAnimator: ValueAnimator? = null
    private var isDismissing = false
    private var startY = 0f
    private var startTime = 0L

    override fun onCreateViewBinding(): DialogActTaskCompleteBinding {
        return DialogActTaskCompleteBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun DialogActTaskCompleteBinding.init() {
        // The status bar height pushed in here is the same amount added in getDialogHeight.
        binding.mViewBg.setMargin(top = SystemBarUtil.getStatusBarHeight(requireContext()))
        initSwipeToDismiss()
        binding.mTxtGo.visibility = if (data.showView == 1) View.VISIBLE else View.GONE
        binding.mImgTaskBox.loadImage(data.icon, this@ActTaskCompleteDialog)
        binding.mTxtTitle.text = if (SystemUtils.isRTL()) data.titleAr else data.titleEn
        binding.mTxtContent.text = if (SystemUtils.isRTL()) data.textAr else data.textEn
        // With empty content the body is hidden and the title gets two lines instead of one.
        binding.mTxtContent.visibility = if (binding.mTxtContent.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        if (binding.mTxtContent.visibility == View.VISIBLE) {
            binding.mTxtTitle.maxLines = 1
        } else {
            binding.mTxtTitle.maxLines = 2
        }
        // The timer runs in lifecycleScope, so it ends with that lifecycle. showDuration is in
        // seconds: 3 gives a 3000 ms delay, while 0 falls back to 5000 ms.
        lifecycleScope.launch {
            val showDuration = data.showDuration * 1000L
            delay(if (showDuration == 0L) 5 * 1000L else showDuration)
            // The app may have gone to the background meanwhile (state saved), where dismiss throws.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getDialogHeight(): Int {
        return SizeUtils.dp2px(92f) +
                SystemBarUtil.getStatusBarHeight(requireContext())
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initSwipeToDismiss() {
        // Returning true for every action keeps the gesture coming through to ACTION_UP.
        binding.mViewBg.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y
                    startTime = System.currentTimeMillis()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    val endY = event.y
                    val endTime = System.currentTimeMillis()
                    val deltaY = startY - endY
                    val duration = endTime - startTime
                    // Upward travel over 30 px in under 800 ms is a swipe: y going from 100 to 60
                    // in 500 ms slides away, while a shorter or slower gesture counts as a tap.
                    if (deltaY > 30f && duration < 800) {
                        dismissWithSwipeAnimation()
                        true
                    } else {
                        requireActivity().h5Start(
                            data.actionType,
                            data.actionValue,
                            data.actionValue,
                            data.actionValue
                        )
                        dismiss()
                        true
                    }
                }
                else -> true
            }
        }
    }

    fun dismissWithSwipeAnimation() {
        if (isDismissing) return

        // The flag is set before the window check, so later dismiss() calls take the direct path
        // either way.
        isDismissing = true

        val rootView = dialog?.window?.decorView ?: return
        // Moves the whole window up by the display height over 300 ms; both end and cancel lead to
        // dismiss().
        val animatorSet = ObjectAnimator.ofFloat(rootView, "translationY", 0f, -requireContext().resources.displayMetrics.heightPixels.toFloat())
        animatorSet.duration = 300
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }
        })

        animatorSet.start()
        dismissAnimator = animatorSet
    }

    override fun dismiss() {
        // While isDismissing is set, this call comes from the animator listener, so it goes
        // straight to super.dismiss() without cancelling the animator it came from.
        if (isDismissing) {
            super.dismiss()
            return
        }

        dismissAnimator?.cancel()
        dismissAnimator = null
        super.dismiss()
    }

    override fun onDestroyView() {
        // Stops any slide still running when the view goes away.
        dismissAnimator?.cancel()
        dismissAnimator = null
        super.onDestroyView()
    }

    override fun getGravity(): Int {
        return 48
    }
}
