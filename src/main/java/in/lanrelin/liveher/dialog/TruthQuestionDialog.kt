/*
 * Shows a truth-or-dare question in a popup bubble that drops down from an anchor view and scales
 * in from the anchor's centre. Construction starts a 180-second countdown. When it finishes, the
 * listener's countDownEnd fires and the window closes. Destroying the passed lifecycle also closes
 * it. show must run first to place the popup; the update methods then change the title, question
 * text and next-round button in place. Every close path ends in dismissWindow, which also cancels
 * the countdown.
 */
package `in`.lanrelin.liveher.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.api.TruthGameApi
import `in`.lanrelin.liveher.databinding.DialogTruthQuestionBinding
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.mall.ex.getNdp
import `in`.lanrelin.liveher.model.SelectedUser
import `in`.lanrelin.liveher.simple.SimpleAnimatorListener
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TruthQuestionDialog(
    val activity: FragmentActivity?,
    lifecycle: Lifecycle
) {
    private val binding = DialogTruthQuestionBinding.inflate(LayoutInflater.from(activity))
    private val popupView: View = binding.root
    private var mViewModel = TruthViewModelExt.getTruthGameViewModel()
    /**
     * Focusable and outside-touchable, so a tap outside closes the popup; the dismiss listener
     * routes that close through dismissWindow so the countdown stops as well.
     */
    private val popupWindow: PopupWindow = PopupWindow(binding.root,
        WindowManager.LayoutParams.FILL_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        true).apply {
        isShowing
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setOnDismissListener {
            dismissWindow()
        }
    }

    /**
     * Held so dismissWindow can cancel the countdown no matter which path closes the popup.
     */
    private var countdownJob: Job? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismissWindow()
            }
        })
        binding.mMiniIv.setOnClickListenerDebounced {
            dismissToAnchor()
        }
        // Runs on the constructor's lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed. The loop counts 180 down through 0, which is 181 one-second delays, before
        // countDownEnd is called.
        countdownJob = lifecycle.coroutineScope.launch {
            var leftSeconds = 180
            while ((leftSeconds) >= 0) {
                delay(1000)
                leftSeconds--
            }
            listener?.countDownEnd()
            dismissWindow()
        }
    }


    /**
     * Shows the popup and the scale-in animation, then fills the content through updateView. The
     * launch runs on the given activity's lifecycleScope.
     */
    fun show(activity: AppCompatActivity, anchor: View, data: SelectedUser, showNextIcon: Boolean) {
        activity.lifecycleScope.launch {
            // 初始状态设为隐藏
            popupView.apply {
                visibility = View.INVISIBLE
                // Top padding of half the anchor height pairs with a y offset of minus half the
                // anchor height, so the window overlaps the anchor. With anchor height 100 the
                // window moves up 50 and the content is padded down 50, then shifted by the
                // 15.getNdp() offset.
                setPaddingRelative(0, anchor.height / 2, 0, 0)
            }

            // 弹出弹窗
            popupWindow.showAsDropDown(anchor,
                0,
                -(anchor.height / 2) + 15.getNdp())
            var animator: AnimatorSet? = null
            // 延迟绘制后进行动画
            val runnable = Runnable {
                // The pivot is the anchor centre relative to the popup's own screen position, so
                // the scale grows out of the anchor. With an anchor centre of (540, 300) and the
                // popup at (0, 250), the pivot is (540, 50).
                val center = getAnchorCenter(anchor)
                val location = IntArray(2)
                popupView.getLocationOnScreen(location)
                popupView.pivotX = (center.x - location[0]).toFloat()
                popupView.pivotY = (center.y - location[1]).toFloat()
                animator = AnimatorSet().apply {
                    duration = 500
                    playTogether(
                        ObjectAnimator.ofFloat(popupView, View.SCALE_X, 0f, 1f),
                        ObjectAnimator.ofFloat(popupView, View.SCALE_Y, 0f, 1f)
                    )
                    addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            // The view stays INVISIBLE until the animation starts, so it never
                            // flashes at full size before scaling from 0.
                            popupView.visibility = View.VISIBLE
                        }
                    })
                    start()
                }
                updateView(data, showNextIcon)
            }
            // Posted so the popup is laid out before its screen location is read for the pivot.
            popupView.post(runnable)
            // 处理生命周期销毁
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // If the activity is destroyed before the posted runnable runs or the animation
                // ends, this drops the runnable and cancels the animation.
                override fun onDestroy(owner: LifecycleOwner) {
                    popupView.removeCallbacks(runnable)
                    animator?.cancel()
                }
            })
        }
    }

    private var listener: TruthQuestionListener? = null
    /**
     * Every UI change in the block needs a non-null activity. With a null activity, only the
     * next-round button visibility is updated.
     */
    fun updateView(data: SelectedUser, showNextIcon: Boolean) {
        activity?.let {
            binding.mAvatarIv.loadHead(data.head ?: "", it)
            binding.mAvatarIv.setOnClickListenerDebounced {
                EventBus.getDefault().post(OpenInfoCardEvent().apply {
                    aid = data.uid
                    name = data.name
                    head = data.head
                })
            }
            binding.mUnameTv.text = data.name

            // A topicType other than 0 or 1 leaves the subtitle as it was.
            when (data.topicType) {
                0 -> {
                    binding.mSubtitleTv.text = it.getString(R.string.title_truth)
                }

                1 -> {
                    binding.mSubtitleTv.text = it.getString(R.string.str_dare)
                }
            }

            // If both texts are empty, the waiting view replaces the question. Otherwise the
            // Arabic text is used under RTL layout and the English text otherwise.
            if (TextUtils.isEmpty(data.topicNameAr) && TextUtils.isEmpty(data.topicNameEn)) {
                binding.mQuestionTv.visibility = View.GONE
                binding.mWaitTv.visibility = View.VISIBLE
            } else {
                binding.mQuestionTv.visibility = View.VISIBLE
                binding.mWaitTv.visibility = View.GONE
                if(SystemUtils.isRTL()){
                    binding.mQuestionTv.text = data.topicNameAr
                }else{
                    binding.mQuestionTv.text = data.topicNameEn
                }
            }
            // Notifies the listener before the collapse animation starts.
            binding.mNextRoundTv.setOnClickListenerDebounced {
                listener?.nextClick()
                dismissToAnchor()
            }
            binding.mMiniIv.setOnClickListenerDebounced {
                dismissToAnchor()
            }
        }
        // Assumes the game flow currently holds a CreateTruthGame, since any other value makes the
        // cast throw. The button is shown only when the current user created the game and
        // showNextIcon is true.
        binding.mNextRoundTv.visibility = when {
            ((mViewModel.mTruthGameFlow.value as TruthGameApi.CreateTruthGame).gameInfo?.createUid != CommonApplication.getInstance().myUid) -> View.GONE
            !showNextIcon -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * 获取目标视图中心坐标（相对于屏幕）
     */
    fun getAnchorCenter(anchor: View): Point {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Adds half the width and height to the top-left screen corner.
        return Point(
            location[0] + anchor.width / 2,
            location[1] + anchor.height / 2
        )
    }

    /**
     * 获取弹窗内容视图的测量尺寸
     */
    fun getMeasuredSize(view: View): Pair<Int, Int> {
        // UNSPECIFIED specs in both directions measure the view at its natural size, with no limit
        // from a parent.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return Pair(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 关闭气泡弹窗
     */
    fun dismissToAnchor() {
        // Posted so it runs after any pending layout. It scales the content down to zero over 500
        // ms and closes the window only when the animation ends.
        popupView.post {
            // 执行缩放动画
            popupView.apply {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // 动画配置
                val scaleXAnim = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
                val scaleYAnim = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)
                AnimatorSet().apply {
                    duration = 500
                    playTogether(scaleXAnim, scaleYAnim)
                    start()

                    // 动画结束后隐藏Window
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            dismissWindow()
                        }
                    })
                }
            }
        }
    }

    fun dismissWindow() {
        countdownJob?.cancel()
        // The isShowing guard stops the loop. dismiss fires the dismiss listener, which calls back
        // into this method, and on that second call isShowing is already false.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun setListener(listener: TruthQuestionListener) {
        this.listener = listener
    }

    /**
     * Sets the subtitle only; null or unknown types leave it unchanged, as in updateView.
     */
    fun updateType(topicType: Int?) {
        when (topicType) {
            0 -> {
                binding.mSubtitleTv.text = activity?.getString(R.string.title_truth)
            }

            1 -> {
                binding.mSubtitleTv.text = activity?.getString(R.string.str_dare)
            }
        }
    }

    /**
     * Uses the same empty and RTL rules as updateView, for when the question arrives after the
     * popup is shown.
     */
    fun updateContent(topicNameAr: String, topicNameEn: String) {
        if (TextUtils.isEmpty(topicNameAr) && TextUtils.isEmpty(topicNameEn)) {
            binding.mQuestionTv.visibility = View.GONE
            binding.mWaitTv.visibility = View.VISIBLE
        } else {
            binding.mQuestionTv.visibility = View.VISIBLE
            binding.mWaitTv.visibility = View.GONE
            if(SystemUtils.isRTL()){
                binding.mQuestionTv.text = topicNameAr
            }else{
                binding.mQuestionTv.text = topicNameEn
            }

        }
    }

    /**
     * Uses the same creator check and cast as updateView.
     */
    fun updateNextEnter(showNextIcon: Boolean) {
        binding.mNextRoundTv.visibility = when {
            ((mViewModel.mTruthGameFlow.value as TruthGameApi.CreateTruthGame).gameInfo?.createUid != CommonApplication.getInstance().myUid) -> View.GONE
            !showNextIcon -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun isShowIng(): Boolean {
        return popupWindow.isShowing
    }

    /**
     * Implemented by the host: nextClick fires from the next-round button, and countDownEnd fires
     * when the countdown finishes before the popup is closed.
     */
    interface TruthQuestionListener {
        fun nextClick()
        fun countDownEnd()
    }
}
