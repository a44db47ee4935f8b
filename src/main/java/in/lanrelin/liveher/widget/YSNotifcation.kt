/*
 * Shows an in-app notification banner at the top of an activity's window, with an icon, title,
 * description and an optional reply button. The banner is added to the decor view once and reused.
 * Each call to add fills it in and slides it down. hide slides it back up and tells
 * NotificationUtil to drop this activity's tag. Touch handling lets the user tap the banner, which
 * runs the click callback and hides it. Dragging it up past the status bar height dismisses it,
 * and while a finger is down the auto close is cancelled through NotificationUtil.
 */
package `in`.lanrelin.liveher.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.lib_common.databinding.LayoutInAppNotificationBinding
import `in`.lanrelin.liveher.model.YSNotificationInfo
import `in`.lanrelin.liveher.utils.notification.NotificationUtil
import kotlin.math.abs

/**
 * 描述 app内部弹出提示
 */
class YSNotifcation(activity: Activity) : Runnable {
    /**
     * The activity's class name is the key passed to NotificationUtil for cancel, show and remove.
     */
    private val tag = activity.javaClass.name
    /**
     * The banner is added straight onto the window's decor view, so it sits above the activity's
     * content.
     */
    private val mRootView: FrameLayout = activity.window.decorView as FrameLayout
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop // 系统定义的最小滑动距离
    /**
     * Used three ways: as the banner's top margin, as part of the hidden offset, and as the upward
     * drag distance that dismisses the banner.
     */
    private val offset = SystemBarUtil.getStatusBarHeight(activity) // 状态栏高度
    private val mHeight = SizeUtils.dp2px(140f) // 高度
    private var mListener: View.OnClickListener? = null // 点击监听
    private var mValueAnimator: ValueAnimator? = null
    private val mInterpolator: Interpolator = FastOutSlowInInterpolator()


    private var startX = 0f
    private var startY = 0f
    private var lastY = 0f  // 普通移动事件上一个Y点
    /**
     * Rewritten on every frame of the enter animation, so after it ends it holds the banner's
     * resting y, and upward drags are measured from there.
     */
    private var maxY = 0f  // 弹出通知默认Y最高点
    private var canClick = false

    var binding: LayoutInAppNotificationBinding? = null
        private set

    init {
        // Only one banner view exists per window: if a view with this id is already in the decor
        // view, it is bound again instead of a second one being inflated.
        if (mRootView.findViewById<View>(R.id.layoutInAppNotification) == null) {
            binding = LayoutInAppNotificationBinding.inflate(LayoutInflater.from(activity))

            binding!!.tvReply.background = radiusDrawable(16.dp, 0xFA9D32.getColor())
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mHeight
            )
            params.topMargin = offset
            mRootView.addView(binding!!.root, params)
            // Starts hidden: shifted up by its own height plus the status bar height, so it is
            // fully off screen even with the top margin.
            binding!!.root.translationY = maxTranslationY
        } else {
            binding = LayoutInAppNotificationBinding.bind(mRootView.findViewById(R.id.layoutInAppNotification))
        }
        setTouchEvent()
    }

    fun setOnClickListener(l: View.OnClickListener?) {
        mListener = l
    }

    fun add(info: YSNotificationInfo,activity: Activity) {
        binding?.run {
            // 加载图片
            loadImage(imgHead,info.icon,activity){
                circleCrop()
            }
            txtTitle.text = info.title
            txtDes.text = info.desc
            tvReply.isVisible =info.onReplyClick != null
            tvReply.setOnClickListenerDebounced {
                info.onReplyClick?.invoke()
            }
            // Stores the callback in mListener, which the touch listener calls on a tap, since
            // touches never reach a normal click listener.
            setOnClickListener { info.onClick.invoke() }
            // Animates from the current translation rather than the hidden offset, so calling add
            // during an exit turns the banner back down from where it is.
            enterAnim(binding!!.root.translationY, 0f)
        }
    }

    fun hide() {
        try {
            // Stops any running enter animation so it cannot keep pulling the banner down while
            // the exit runs.
            mValueAnimator?.cancel()
            mValueAnimator = null
            binding?.run {
                exitAnim(binding!!.root.translationY, maxTranslationY)
            }
            NotificationUtil.getInstance().remove(tag)
        } catch (e: Exception) {
        }
    }

    /**
     * 获取Y轴最大移动距离
     */
    val maxTranslationY: Float
        get() = -(mHeight + offset).toFloat()

    /**
     * Lets the instance be posted as a Runnable so that running it hides the banner.
     */
    override fun run() {
        hide()
    }

    /**
     * 弹出动画
     */
    fun enterAnim(startY: Float, stopY: Float) {
        mValueAnimator?.cancel()
        // Set visible before the first frame, because the exit animation leaves the root GONE.
        binding!!.root.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofFloat(startY, stopY)
        valueAnimator.interpolator = mInterpolator
        valueAnimator.addUpdateListener { valueAnimator ->
            if (binding == null || mRootView == null) {
                valueAnimator.cancel()
                mValueAnimator = null
                return@addUpdateListener
            }
            val value = valueAnimator.animatedValue as Float
            binding!!.root.translationY = value
            // 获取弹出后的位置，超过该位置下拉无效
            maxY = binding!!.root.y
        }
        valueAnimator.start()
        mValueAnimator = valueAnimator
    }

    /**
     * 消失动画
     */
    fun exitAnim(startY: Float, stopY: Float) {
        val valueAnimator = ValueAnimator.ofFloat(startY, stopY)
        valueAnimator.interpolator = mInterpolator
        valueAnimator.addUpdateListener { valueAnimator ->
            if (binding == null || mRootView == null) {
                valueAnimator.cancel()
                mValueAnimator = null
                return@addUpdateListener
            }
            val value = valueAnimator.animatedValue as Float
            binding!!.root.translationY = value
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (binding == null || mRootView == null) {
                    return
                }
                // Hidden as GONE only after the slide-up finishes, so the banner stops taking
                // touches.
                binding!!.root.visibility = View.GONE
            }
        })
        valueAnimator.start()
        mValueAnimator = valueAnimator
    }

    /**
     * 设置触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setTouchEvent() {
        binding?.run {
            binding!!.root.setOnTouchListener { view: View, event: MotionEvent ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A gesture counts as a tap until it moves touchSlop or more from this
                        // down point on either axis.
                        canClick = true
                        startX = event.rawX
                        startY = event.rawY
                        lastY = startY
                        NotificationUtil.getInstance().cancel(tag) // 取消自动关闭
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX
                        val moveY = event.rawY
                        updateY(moveY) // 更新Y轴距离
                        lastY = moveY // 保存上一个点
                        // Once canClick is false it stays false until the next ACTION_DOWN, even
                        // if the finger returns to the start.
                        if (!isClick(moveX, moveY)) {
                            canClick = false
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A cancelled touch is no tap; it hides or keeps the banner as a release does.
                        if (event.action == MotionEvent.ACTION_UP && mListener != null && canClick) {
                            mListener?.onClick(view)
                            hide()
                            return@setOnTouchListener true
                        }
                        // Example: with offset 72 and maxY 72, dragging the banner up to y = -10
                        // gives 82 > 72, so it hides; a smaller drag leaves it where the finger
                        // left it and calls show on NotificationUtil.
                        if (maxY - view.y > offset) {
                            // 超过最大移动距离则直接关闭
                            hide()
                        } else {
                            NotificationUtil.getInstance().show(tag)
                        }
                    }
                    else -> {
                    }
                }
                // Every event is consumed, so taps are detected here from canClick, not by the
                // view's own click handling.
                true
            }
        }
    }

    /**
     * 更新Y轴位置
     */
    fun updateY(moveY: Float) {
        // Adds only the change since the last move event, so the banner follows the finger by the
        // same amount.
        binding?.run {
            //弹出通知移动距离
            val y = binding!!.root.y + (moveY - lastY)
            // 如果大于最大Y轴移动距离则不再下移
            if (y < maxY) {
                // Only positions above maxY are taken: with maxY 72 and y at 72, a 10 px drag down
                // gives 82 and is ignored, while a 30 px drag up gives 42 and is applied.
                binding!!.root.y = y
            }
        }
    }

    /**
     * 是否是点击
     */
    fun isClick(endX: Float, endY: Float): Boolean {
        // Both axes must stay strictly under touchSlop, measured from the ACTION_DOWN point.
        return abs(endX - startX) < touchSlop && abs(endY - startY) < touchSlop
    }

}
