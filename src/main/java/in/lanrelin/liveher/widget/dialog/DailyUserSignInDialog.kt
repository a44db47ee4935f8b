/*
 * Runs a daily sign-in dialog. It shows a seven-day streak taken from the activity's shared view
 * model, lets the user sign in, and then swaps in a reward screen. init logs the display and wires
 * the buttons, and tapping check-in only calls viewModel.sign(). Results come back through three
 * collectors in collectUiState: check data redraws the streak, the loading state toggles the
 * spinner, and sign data calls signInSuccess, which replaces the dialog content and plays a sound.
 * Closing the dialog either dismisses it at once or shrinks it toward a view in the activity, and
 * onDestroy clears the sign fields in the shared state.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActionBar
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lzy.okgo.OkGo
import `in`.lanrelin.liveher.AppApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogDaliysignSuccessBinding
import `in`.lanrelin.liveher.databinding.DialogOldUserSignBinding
import `in`.lanrelin.liveher.event.TaskListRefreshEvent
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.SignData
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.ArLanguageUtil
import `in`.lanrelin.liveher.utils.MediaPlayerManager
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * startTime is subtracted from the current time to report popup_time each time the streak is
 * rendered.
 */
class DailyUserSignInDialog(val startTime: Long): YSBindingDialogFragment<DialogOldUserSignBinding>() {
    /**
     * This is assigned only in signInSuccess, so reading it before a sign result arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signSuccessBinding: DialogDaliysignSuccessBinding
    /**
     * activityViewModels gives this dialog the host activity's instance, so the sign state
     * outlives the dialog and onDestroy can reset it for the next one.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Stays null until checkMediaPlayer runs on the first successful sign-in.
     */
    var mediaPlayerManager: MediaPlayerManager? = null

    /**
     * Creates the manager at most once and returns the same instance on later calls; the lock is
     * the dialog object itself.
     */
    fun checkMediaPlayer(): MediaPlayerManager {
        // 双重检查锁，防止线程并发问题。
        if (mediaPlayerManager == null) {
            //先给线程加锁，防止线程并发
            synchronized(this) {
                //再次确认mediaPlayerManager是否为空
                if (mediaPlayerManager == null) {
                    mediaPlayerManager = MediaPlayerManager()
                }
            }
        }
        return mediaPlayerManager!!
    }

    /**
     * The layout is inflated with no parent, so the root's XML layout params are not applied here.
     */
    override fun onCreateViewBinding(): DialogOldUserSignBinding {
        return DialogOldUserSignBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Tapping check-in only asks the view model to sign. The visible outcome, the spinner and then
     * the success screen, arrives through the flows in collectUiState.
     */
    override fun DialogOldUserSignBinding.init() {
        Count.instance.onEventV2(
            "app_page_display_detail",
            mapOf("ps" to 110, "target_act_type" to 100001, "scene" to "0-0", "target_type" to "1")
        )

        btnCheckIn.setOnClickListenerDebounced {
            // sign_days falls back to 0 while no check data has arrived. In this file,
            // daily_sign_action is 0 for display, 1 for the button tap and 2 for the success
            // screen.
            Count.instance.onEventV2("daily_sign_log", mapOf("data" to TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat("yyyy-MM-dd")), "daily_sign_enter_source" to 1, "daily_sign_action" to 1, "sign_days" to (viewModel.container.value.mCheckSignData?.combo ?: 0)))
            Count.instance.onEventV2("app_page_display_detail",
                mapOf("target_type" to "2", "target_act_type" to 1002, "ps" to 110, "scene" to "0-0"))
            viewModel.sign()
        }
        ivCloseOld.setOnClickListenerDebounced {
            // Cancels any pending request tagged with the sign URL before closing.
            OkGo.getInstance().cancelTag(HttpUrls.DAILY_SIGN)
            dismiss()
        }
    }

    /**
     * Three separate collectors read the same state flow. Each maps one field, drops nulls and
     * repeated values, so a change in one field never redraws the others.
     */
    override fun CoroutineScope.collectUiState() {
        with(viewModel.container) {
            launch {
                map { it.mCheckSignData }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect {
                        // combo is the number of days already signed. Items up to combo show their
                        // highlight and received icon, and the item for the next day (combo + 1)
                        // gets the "_l" background. Example: combo 3 shows items 1 to 3 as
                        // received and gives viewItem4 the "_l" drawable. Item 7 uses end-circle
                        // drawables and shows its highlight only when combo equals 7 exactly.
                        binding.tvCheckIn.text = getString(R.string.today_is_the_x_day, it.combo)
                        binding.viewItem7Bg.isVisible = it.combo == 7
                        binding.ivReward7Received.isVisible = it.combo == 7
                        binding.viewItem7.setBackgroundResource(
                            if (it.combo == 6) R.drawable.bg_end_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_end_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem6Bg.isVisible = it.combo >= 6
                        binding.ivReward6Received.isVisible = it.combo >= 6
                        binding.viewItem6.setBackgroundResource(
                            if (it.combo == 5) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem5Bg.isVisible = it.combo >= 5
                        binding.ivReward5Received.isVisible = it.combo >= 5
                        binding.viewItem5.setBackgroundResource(
                            if (it.combo == 4) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem4Bg.isVisible = it.combo >= 4
                        binding.ivReward4Received.isVisible = it.combo >= 4
                        binding.viewItem4.setBackgroundResource(
                            if (it.combo == 3) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem3Bg.isVisible = it.combo >= 3
                        binding.ivReward3Received.isVisible = it.combo >= 3
                        binding.viewItem3.setBackgroundResource(
                            if (it.combo == 2) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem2Bg.isVisible = it.combo >= 2
                        binding.ivReward2Received.isVisible = it.combo >= 2
                        binding.viewItem2.setBackgroundResource(
                            if (it.combo == 1) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        binding.viewItem1Bg.isVisible = it.combo >= 1
                        binding.ivReward1Received.isVisible = it.combo >= 1
                        binding.viewItem1.setBackgroundResource(
                            if (it.combo == 0) R.drawable.bg_start_circle_2dp_gradient_orange_ff662a_l else R.drawable.bg_start_circle_2dp_gradient_orange_ff662a
                        )
                        // Logged on every distinct non-null check data. popup_time is the
                        // milliseconds elapsed since startTime.
                        Count.instance.onEventV2(
                            "daily_sign_log",
                            mapOf(
                                "data" to TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
                                "daily_sign_enter_source" to 1,
                                "daily_sign_action" to 0,
                                "popup_time" to System.currentTimeMillis() - startTime,
                                "sign_days" to it.combo
                            )
                        )
                    }
            }

            launch {
                map { it.mDailySignLoading }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect {
                        // While loading, the progress bar shows, the button is disabled and its
                        // text is emptied. The text is restored when loading ends.
                        binding.pgbSignLoading.isVisible = it.isVisible
                        binding.btnCheckIn.isEnabled = !it.isVisible
                        binding.btnCheckIn.text = if (it.isVisible) "" else getString(R.string.check_in)
                    }
            }

            launch {
                map { it.mSignData }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect {
                        // The content is replaced before the sound starts. Because onDestroy nulls
                        // mSignData, a new dialog instance does not replay this branch.
                        signInSuccess(it)
                        checkMediaPlayer().playAudio(requireContext(), R.raw.sign_in_successful)
                    }
            }
        }
    }

    override fun dialogBackPressed(): Boolean = false
    override fun getGravity(): Int
        = Gravity.CENTER
    /**
     * The dialog is sized to the full screen height and its content is centered.
     */
    override fun getDialogHeight(): Int
        = ScreenUtils.getScreenHeight()

    // 缩小动画的方法
    fun dismissDialogToTargetView(dialog: DialogFragment, targetView: View?) {
        // With no target view, the dialog closes at once without animation.
        if (targetView == null) {
            dialog.dismiss()
            return
        }
        // If the dialog has no window, it returns here without dismissing anything.
        val dialogWindow = dialog.dialog?.window ?: return
        val dialogDecorView = dialogWindow.decorView
        // 获取弹窗的中心点坐标
        dialogDecorView.pivotX = (dialogDecorView.width / 2).toFloat()
        dialogDecorView.pivotY = (dialogDecorView.height / 2).toFloat()
        // 获取目标视图的位置
        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)
        val targetX: Float = (targetLocation[0] + targetView.width / 2).toFloat()
        val targetY: Float = (targetLocation[1] + targetView.height / 2).toFloat()
        // 获取弹窗的位置
        val dialogLocation = IntArray(2)
        dialogDecorView.getLocationOnScreen(dialogLocation)
        val dialogX: Float = (dialogLocation[0] + dialogDecorView.width / 2).toFloat()
        val dialogY: Float = (dialogLocation[1] + dialogDecorView.height / 2).toFloat()
        // 计算弹窗移动到目标视图的平移量
        val translationX = targetX - dialogX
        val translationY = (targetY - dialogY) + 5.getDp()
        // 创建一个动画集合
        val animatorSet = AnimatorSet()
        // 创建缩小的动画
        val scaleX = ObjectAnimator.ofFloat(dialogDecorView, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(dialogDecorView, "scaleY", 1f, 0f)
        // 创建平移的动画
        val translateX = ObjectAnimator.ofFloat(dialogDecorView, "translationX", 0f, translationX)
        val translateY = ObjectAnimator.ofFloat(dialogDecorView, "translationY", 0f, translationY)
        // 添加动画到集合中
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY)
        // The animators play together for 500 ms. Dismissal runs on both end and cancel, so a
        // cancelled animation still closes the dialog.
        animatorSet.duration = 500
        // 动画结束后关闭弹窗
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dialog.dismiss()
            }
        })

        animatorSet.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.checkAppUpdate()
        // clear the sign-in state
        viewModel.container.update { it.copy(mCheckSignData = null, mSignData = null) }
    }

    @SuppressLint("SetTextI18n")
    fun signInSuccess(result: SignData) {
        // setContentView replaces the whole dialog content. From here on, the views of the
        // original binding are no longer in the window.
        signSuccessBinding = DialogDaliysignSuccessBinding.inflate(layoutInflater)
        dialog?.setContentView(signSuccessBinding.root, ViewGroup.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT
        ))
        // Non-cancelable, so back presses and outside touches do not close it. Only the two
        // buttons below dismiss it.
        setCancelable(false)
        signSuccessBinding.btnCheckIn.setOnClickListenerDebounced {
            EventBus.getDefault().post(TaskListRefreshEvent())
            // Inside a room the dialog just dismisses. Otherwise it shrinks toward
            // ll_daily_check_in, and if that view is not in the activity, findViewById gives null
            // and the dialog closes immediately.
            if (AppApplication.launcher.isCurrentRoom()) {
                dismiss()
            } else {
                dismissDialogToTargetView(this@DailyUserSignInDialog, requireActivity().findViewById(R.id.ll_daily_check_in))
            }
            Count.instance.onEventV2("app_page_display_detail",
                mapOf("target_type" to "2", "target_act_type" to 1003, "ps" to 111, "scene" to "0-0"))
        }
        // Only the first two rewards are rendered, and each group becomes visible only when its
        // reward exists. For resourceType 1 the count is a duration, e.g. "x" + 7 + a day-unit
        // string chosen by ArLanguageUtil. Any other type shows "x" plus resourceNumber, e.g.
        // "x50".
        result.signRewardList.getOrNull(0)?.let {
            if (it.resourceType == 1) {
                signSuccessBinding.tvGift1Count.text = "x" + it.resourceTime + getString(
                    ArLanguageUtil.dayTransform(
                        it.resourceTime
                    )
                )
            } else {
                signSuccessBinding.tvGift1Count.text = "x" + it.resourceNumber
            }
            signSuccessBinding.ivGift1Content.loadImage(it.resourceIcon, this)
            // The name field is chosen by layout direction: the Ar name under RTL, the En name
            // otherwise.
            if(SystemUtils.isRTL()){
                signSuccessBinding.tvGift1Name.text = it.resourceNameAr
            }else {
                signSuccessBinding.tvGift1Name.text = it.resourceNameEn
            }
            signSuccessBinding.groupItem1.isVisible = true
        }
        result.signRewardList.getOrNull(1)?.let {
            if (it.resourceType == 1) {
                signSuccessBinding.tvGift2Count.text = "x" + it.resourceTime + getString(
                    ArLanguageUtil.dayTransform(
                        it.resourceTime
                    )
                )
            } else {
                signSuccessBinding.tvGift2Count.text = "x" + it.resourceNumber
            }
            signSuccessBinding.ivGift2Content.loadImage(it.resourceIcon, this)
            if(SystemUtils.isRTL()){
                signSuccessBinding.tvGift2Name.text = it.resourceNameAr
            }else {
                signSuccessBinding.tvGift2Name.text = it.resourceNameEn
            }
            signSuccessBinding.groupItem2.isVisible = true
        }

        signSuccessBinding.ivCloseOld.setOnClickListenerDebounced {
            dismiss()
        }
        // The count uses the full list size, which includes rewards beyond the two shown above.
        signSuccessBinding.tvGetGiftNum.text = Html.fromHtml(getString(R.string.received_gifts_num, result.signRewardList.size))
        // Reads combo from the current state at the time of success, again falling back to 0 when
        // check data is null.
        Count.instance.onEventV2("daily_sign_log", mapOf("data" to TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat("yyyy-MM-dd")), "daily_sign_enter_source" to 1, "daily_sign_action" to 2, "sign_days" to (viewModel.container.value.mCheckSignData?.combo ?: 0)))
        Count.instance.onEventV2("app_page_display_detail",
            mapOf("target_type" to "1", "target_act_type" to 100002, "ps" to 111, "scene" to "0-0"))

        // skipMemoryCache(true) keeps this drawable out of Glide's memory cache. It is loaded into
        // a custom target so the code can reach the WebpDrawable and control its playback.
        Glide.with(this).load(R.drawable.daily_sign_in).skipMemoryCache(true).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                signSuccessBinding.imgAnim.visibility = View.VISIBLE
                // This cast assumes the resource decodes through Glide's WebP integration.
                val wp = (resource as WebpDrawable)
                signSuccessBinding.imgAnim.setImageDrawable(resource)
                // 动画播放一次后隐藏
                wp.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        super.onAnimationEnd(drawable)
                        // The callback unregisters itself before hiding the view, so it runs only
                        // once for this drawable.
                        resource.unregisterAnimationCallback(this)
                        signSuccessBinding.imgAnim.visibility = View.GONE
                    }
                })
                // The loop count is set before starting, so the animation plays a single pass from
                // its first frame, and then the callback above hides it.
                wp.setLoopCount(1)
                wp.startFromFirstFrame()
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
            // On a failed load nothing happens, and imgAnim keeps whatever visibility the layout
            // gave it.
            override fun onLoadFailed(errorDrawable: Drawable?) {}
        })
    }
}
