/*
 * Shows a one-time photo that appears only while the user keeps a finger on the screen. A press
 * held for 500 ms fetches the image without caching and asks the view model to check the message.
 * Only a Success result from checkResultFlow puts the stored drawable on screen and starts a
 * five-second countdown. Lifting the finger early closes the screen at once; lifting it later, or
 * the countdown ending, goes through finishViewing, which posts a chat list update for the message
 * id and finishes. isViewing, isImageLoaded and longPressTriggered are shared by the touch
 * handler, the load callbacks and the animator to keep these paths from overlapping.
 */
package `in`.lanrelin.liveher.ui.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.databinding.ActivityFlashPhotoViewBinding
import `in`.lanrelin.liveher.event.UpdateChatListEvent
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.submit
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.ui.viewmodel.FlashPhotoViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 临时照片查看页面
 * 需求：长按显示原图，倒计时5秒，支持快速返回
 */
class FlashPhotoViewActivity : BaseViewBindingActivity<ActivityFlashPhotoViewBinding>() {

    companion object {
        /**
         * The extra keys must match the ones read in init, where a missing extra becomes an empty
         * string.
         */
        fun start(activity: Activity, imageUrl: String, msgId: String) {
            val intent = Intent(activity, FlashPhotoViewActivity::class.java)
            intent.putExtra("extra_image_url", imageUrl)
            intent.putExtra("extra_msg_id", msgId)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<FlashPhotoViewModel>()

    private var imageUrl: String = ""
    private var msgId: String = ""
    /**
     * True from the start of loading until a reset or finishViewing; the long-press runnable and
     * finishViewing both check it, so a second load or a second finish is skipped.
     */
    private var isViewing: Boolean = false
    /**
     * Set once the image is shown and the countdown starts; nothing clears it, so no later long
     * press on this screen loads again.
     */
    private var isImageLoaded: Boolean = false
    private var countdownAnimator: ValueAnimator? = null
    private var longPressRunnable: Runnable? = null
    /**
     * Tells ACTION_UP whether the 500 ms runnable ran, which decides between closing at once and
     * ending a view.
     */
    private var longPressTriggered: Boolean = false
    /**
     * Holds the fetched image between the load callback and a Success result from the check; it is
     * cleared on reset and in onDestroy.
     */
    private var preloadedDrawable: Drawable? = null

    override fun onCreateViewBinding(): ActivityFlashPhotoViewBinding {
        return ActivityFlashPhotoViewBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // 全屏沉浸式
        hideSystemUI()

        // 防止截屏和录屏 - 系统级保护
        preventScreenshotAndRecording()

        imageUrl = intent.getStringExtra("extra_image_url") ?: ""
        msgId = intent.getStringExtra("extra_msg_id") ?: ""

        initUI()
        setupTouchListener()
        observeCheckResult()
    }

    /**
     * 隐藏系统状态栏和导航栏，实现全屏沉浸式
     */
    private fun hideSystemUI() {
        SystemBarUtil.hideSystemUI(window)
    }

    /**
     * 防止截屏和录屏 - 系统级保护
     * 使用 FLAG_SECURE 标志，这是Android系统提供的标准安全机制
     */
    private fun preventScreenshotAndRecording() {
        // FLAG_SECURE: 防止截屏和录屏，系统级保护
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * 渲染页面页面相关功能代码逻辑
     */
    private fun initUI() {
        binding.mBgView.loadImage(2131231131, thisAty) {
            override(375.dp, 812.dp)
        }
        // 显示提示
        binding.ivFlashIcon.isVisible = true
        binding.tvPressHint.isVisible = true
        binding.progressBar.isVisible = false
        binding.circularCountdown.isVisible = false
    }

    /**
     * 监听校验结果
     */
    private fun observeCheckResult() {
        // The collector runs in the activity's lifecycle scope, so it stops when the activity is
        // destroyed; results other than Success or Failure are ignored.
        lifecycleScope.launch {
            viewModel.checkResultFlow.collect { result ->
                when (result) {
                    is FlashPhotoViewModel.CheckResult.Success -> {
                        // 校验成功，显示已加载的图片
                        showLoadedImage()
                    }

                    is FlashPhotoViewModel.CheckResult.Failure -> {
                        // 校验失败
                        toastShort(result.errorMsg)
                        // A failed check discards the fetched drawable and shows the press hint
                        // again, so another long press can retry.
                        resetToInitialState()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 设置页面事件监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 手指按下，短按直接关闭，长按触发加载并查看
                    longPressTriggered = false
                    // A new runnable is created for each ACTION_DOWN; its checks stop a press
                    // during a load, or after the photo was shown, from starting another load.
                    longPressRunnable = Runnable {
                        // 长按（500ms）时才开始加载图片
                        if (!isViewing && !isImageLoaded) {
                            longPressTriggered = true
                            startLoadingAndViewing()
                        }
                    }
                    // The 500 ms delay is the long-press threshold: an ACTION_UP before then
                    // removes this callback, so it never runs.
                    binding.root.postDelayed(longPressRunnable!!, 500)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 手指松开，取消长按并立即返回
                    longPressRunnable?.let {
                        binding.root.removeCallbacks(it)
                    }
                    longPressRunnable = null

                    // 短按（没等到长按就松开）：直接关闭，不加载图片
                    if (!longPressTriggered) {
                        // Short press: the screen closes without loading, checking or posting any
                        // update.
                        finish()
                        return@setOnTouchListener true
                    }

                    // 长按松开：完成查看流程
                    if (isViewing) {
                        finishViewing()
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * 开始加载图片并查看
     */
    private fun startLoadingAndViewing() {
        // Set before the asynchronous load, so the touch handler and finishViewing treat the load
        // phase as viewing.
        isViewing = true

        // 更新UI：隐藏提示，显示加载指示器
        binding.apply {
            ivFlashIcon.isVisible = false
            tvPressHint.isVisible = false
            progressBar.isVisible = true
        }

        // 开始加载图片
        binding.ivOriginalImage.submit(imageUrl, thisAty, {
            // Because both Glide memory and disk caching are bypassed, the image is fetched fresh
            // each time and no copy stays in those caches.
            skipMemoryCache(true)
            diskCacheStrategy(DiskCacheStrategy.NONE)
        }, {
            // 图片加载成功，保存 drawable，但不显示
            preloadedDrawable = this

            // 图片加载完成后，去后台校验
            viewModel.checkFlashPhoto(msgId)
            true
        }, {
            // 图片加载失败
            toastShort(it)
            resetToInitialState()
            true
        })
    }

    /**
     * 显示已加载的图片（校验成功后调用）
     */
    private fun showLoadedImage() {
        val drawable = preloadedDrawable
        // The drawable is null if no load has completed or a reset cleared it; in that case the
        // start state is restored instead of showing an empty view.
        if (drawable != null) {
            // 先隐藏背景，再显示图片
            binding.mBgView.isVisible = false
            binding.ivOriginalImage.setImageDrawable(drawable)
            // GIF drawables are started here so that they animate once shown.
            if (drawable is GifDrawable) {
                drawable.start()
            }

            // 调用 onImageLoaded 开始倒计时
            onImageLoaded()
        } else {
            resetToInitialState()
        }
    }

    /**
     * 重置到初始状态
     */
    private fun resetToInitialState() {
        isViewing = false
        preloadedDrawable = null

        binding.apply {
            ivFlashIcon.isVisible = true
            tvPressHint.isVisible = true
            mBgView.isVisible = true
            progressBar.isVisible = false
        }
    }

    /**
     * 图片加载完成后开始倒计时
     */
    private fun onImageLoaded() {
        // Marking the image as loaded stops any later long press from starting a new load.
        isImageLoaded = true

        binding.progressBar.isVisible = false
        binding.mBgView.isVisible = false

        // 显示倒计时
        binding.circularCountdown.isVisible = true
        startCountdown()
    }

    /**
     * 开始倒计时（5秒）
     */
    private fun startCountdown() {
        countdownAnimator?.cancel()
        // Starts at 5 to match the initial text set below, so the label is rewritten only when the
        // second bucket changes.
        var lastSeconds = 5

        countdownAnimator = ValueAnimator.ofFloat(100f, 0f).apply {
            duration = (5 * 1000).toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                // 计算剩余秒数
                val seconds = when {
                    // Progress falls linearly from 100 to 0 over 5000 ms, 20 units per second. For
                    // example, at 2.5 s the progress is 50, which falls in the 40 to 60 band and
                    // shows 3.
                    progress > 80 -> 5
                    progress > 60 -> 4
                    progress > 40 -> 3
                    progress > 20 -> 2
                    else -> 1
                }
                binding.circularCountdown.setProgress(progress)
                // 只有秒数变化时才更新文字
                if (seconds != lastSeconds) {
                    lastSeconds = seconds
                    binding.circularCountdown.setCountdownText(seconds.toString())
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs both on the natural end and after cancel(); the isViewing guard in
                    // finishViewing turns the second call into a no-op.
                    finishViewing()
                }
            })
        }
        // 初始化显示
        binding.circularCountdown.updateCountdown(100f, "5")
        countdownAnimator?.start()
    }

    /**
     * 完成查看
     */
    private fun finishViewing() {
        // Guards against re-entry, because cancel() below fires onAnimationEnd, which calls this
        // method again.
        if (!isViewing) return

        // Cleared before cancel() so that re-entry from onAnimationEnd returns at the guard.
        isViewing = false
        countdownAnimator?.cancel()
        countdownAnimator = null

        // 通知聊天列表更新
        EventBus.getDefault().post(UpdateChatListEvent(-1, msgId))

        // 关闭页面
        finish()
    }

    /**
     * 禁用自动边距，使用完全沉浸式布局
     */
    override fun autoPadding(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the animator and the pending long-press callback keeps either from running
        // against a destroyed activity.
        countdownAnimator?.cancel()
        countdownAnimator = null
        longPressRunnable?.let {
            binding.root.removeCallbacks(it)
        }
        longPressRunnable = null
        // 清理 preloadedDrawable
        preloadedDrawable?.let {
            // Only GIF drawables are stopped and recycled; other drawables are just dropped.
            if (it is GifDrawable) {
                it.stop()
                it.recycle()
            }
        }
        preloadedDrawable = null
    }
}
