/*
 * Arranges recommended-user heads in a ring around a center head, flies them out from the center,
 * then cycles greeting text across them. setUserList either re-binds the one head whose user
 * changed, compared by aid, or re-binds every head, positions them with updateViewPositions and
 * starts the fly-out once layout has finished. When that animation ends or is cancelled, a
 * main-thread coroutine shows a greeting on one random visible head for six seconds, then clears
 * all greetings for one second, and repeats. Ring geometry is shared state: onLayout sets centerX
 * and centerY, radius is set from outside, and perAngle comes from updateViewPositions.
 */
package `in`.lanrelin.liveher.live.newroom.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutSocialHomeBinding
import `in`.lanrelin.liveher.expansion.toLifecycleOwner
import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SocialHomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Ring heads; the head at index i shows list element i.
     */
    private val outList = arrayListOf<SocialHeadView>()
    /**
     * Copy of the previous list, used to detect when only one position changed.
     */
    private var lastUserList: List<SocialRecommendUser> = emptyList()
    lateinit var binding: LayoutSocialHomeBinding
    lateinit var onHeadClick: (SocialRecommendUser) -> Unit
    lateinit var onGreetClick: (List<SocialRecommendUser>) -> Unit
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Distance in pixels from the view center to each head's center, used by both onLayout and
     * updateViewPositions.
     */
    var radius: Int = 0
    private var job: Job? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    /**
     * Degrees between adjacent visible heads, for example 90 for four heads. It stays 0 until
     * updateViewPositions runs.
     */
    private var perAngle = 0f

    init {
        // The layout merges into this view, so the binding wraps this view's own children.
        binding = LayoutSocialHomeBinding.bind(inflate(context, R.layout.layout_social_home, this))
    }

    fun setUserList(list: List<SocialRecommendUser>) {
        val diffIndex = findSingleDifferentUserIndex(list)
        // Takes the cheap path only when the previous list was non-empty. For example, old [a,b,c]
        // and new [a,x,c] give index 1, so only head 1 is re-bound and nothing is animated.
        if (diffIndex != -1 && lastUserList.isEmpty().not()) {
            list.getOrNull(diffIndex).let { socialUser ->
                outList.getOrNull(diffIndex)?.let { socialHeadView ->
                    socialHeadView.setHead(socialUser)
                }
            }
        } else {
            // One head per list element; heads left from a longer list are hidden by setHead(null).
            while (outList.size < list.size) {
                outList.add(SocialHeadView(context).also { addView(it) })
            }
            outList.forEachIndexed { index, headView ->
                headView.setHead(list.getOrNull(index))
            }
            // Recomputes perAngle from the heads that are visible now, so the next onLayout spaces
            // them evenly.
            updateViewPositions(0f)

            val arrAnim = arrayListOf<Animator>()
            var moveAnimSet: AnimatorSet? = null

            // Runs once the children are laid out: every visible head flies out from the center
            val layoutRunnable = Runnable {
                // The animation reads each head's laid-out left and top as its target, so it can
                // only be built after layout.
                for (view in outList) {
                    if (view.isVisible) {
                        arrAnim.add(animateViewFromCenter(view))
                    }
                }
                moveAnimSet = AnimatorSet().apply {
                    playTogether(arrAnim)
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        // Ending and cancelling both start the greeting loop.
                        override fun onAnimationEnd(animation: Animator) {
                            startToggleImageViewVisibility()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            startToggleImageViewVisibility()
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    duration = 1000
                    start()
                }
            }

            // Removes itself before running, so each full refresh animates exactly once, on the
            // first layout pass after this call.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutRunnable.run()
                }
            })

            // If the context gives no lifecycle owner, nothing is registered and the set is never
            // cancelled here.
            val lifecycle = context.toLifecycleOwner()?.lifecycle
            lifecycleObserver?.let { lifecycle?.removeObserver(it) }
            lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        moveAnimSet?.cancel()
                    }
                }
            }.also { lifecycle?.addObserver(it) }
        }
        // Takes a new list so the next comparison uses this snapshot, not a list the caller may
        // change later.
        lastUserList = list.toList()  // 更新状态
        if (list.isNotEmpty()) {
            binding.mGreetingWaveView.isVisible = true
            binding.mGreetingWaveView.color =
                Color.parseColor("#4DA76DF6")
            binding.mGreetingWaveView.interpolator = LinearInterpolator()
            binding.mGreetingWaveView.duration = 5000
            binding.mGreetingWaveView.speed = 1400
            binding.mGreetingWaveView.start()
        } else {
            // With no users, clears the greeting text and image and stops the wave.
            binding.mGreetingTv.isVisible = false
            binding.mGreetedIv.setImageResource(0)
            binding.mGreetedIv.setBackgroundResource(0)
            binding.mGreetingWaveView.stop()
            binding.mGreetingWaveView.isVisible = false
        }
    }

    /**
     * Puts the child at the parent's center at 10% scale and returns an unstarted animator. For
     * the first 60% of the animated value the child moves to its laid-out left and top; for the
     * last 40% it grows to full scale. For example, at 0.8 the scale is 0.1 + 0.2/0.4 * 0.9 =
     * 0.55. Because of the decelerate interpolator, the animated value is not linear in time.
     */
    fun animateViewFromCenter(childView: View): ValueAnimator {
        val parent = childView.parent as View
        val parentCenterX = parent.width / 2
        val parentCenterY = parent.height / 2
        val targetLeft = childView.left
        val targetTop = childView.top
        val startX = parentCenterX - childView.width / 2
        val startY = parentCenterY - childView.height / 2
        // Set right away so the head does not show at its final spot before the set starts.
        childView.x = startX.toFloat()
        childView.y = startY.toFloat()
        childView.scaleX = 0.1f
        childView.scaleY = 0.1f
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                if (animatedValue <= 0.6f) {
                    val progress = animatedValue / 0.6f
                    childView.x = startX + (targetLeft - startX) * progress
                    childView.y = startY + (targetTop - startY) * progress
                    childView.scaleX = 0.1f
                    childView.scaleY = 0.1f
                } else {
                    childView.x = targetLeft.toFloat()
                    childView.y = targetTop.toFloat()
                    val scale = 0.1f + (animatedValue - 0.6f) / 0.4f * (1 - 0.1f)
                    childView.scaleX = scale
                    childView.scaleY = scale
                }
            }
        }
        return animator
    }

    // 预设的问候语列表
    private val helloStr = arrayListOf(
        R.string.s_sc_greet_01,
        R.string.s_sc_greet_02,
        R.string.s_sc_greet_03,
        R.string.s_sc_greet_04,
        R.string.s_sc_greet_05,
        R.string.s_sc_greet_06,
        R.string.s_sc_greet_07
    )
    /**
     * Heads not yet greeted in this round. It is refilled from the visible heads when empty, so
     * each visible head greets once before any head repeats.
     */
    private var tempList = mutableListOf<SocialHeadView>()
    /**
     * Passes 0 in place of a string resource to every visible head.
     */
    fun hideHelloUser() {
        outList.filter { it.isVisible }
            .onEach {
                it.showText(0)
            }
    }

    fun showHelloUser() {
        val user = outList.filter { it.isVisible }.onEach {
            it.showText(0)
        }
        // If no head is visible, the pool stays empty and no greeting is shown.
        if (tempList.isEmpty()) {
            tempList = user.toMutableList()
        }
        if (tempList.isNotEmpty()) {
            val indexOf = Random.nextInt(tempList.size)
            tempList.removeAt(indexOf).showText(helloStr.random())
        }
    }

    /**
     * Each visible head is placed at index * perAngle + angleDegrees, with its center on the
     * circle. For example, with 3 heads, center (200, 200) and radius 100, head 1 is at 120°, so
     * its center x is 200 + 100·cos120° = 150 and x is 150 minus half its measured width.
     */
    fun updateViewPositions(angleDegrees: Float) {
        val filterList = outList.filter { it.isVisible }
        perAngle = (360f / filterList.size)
        filterList.forEachIndexed { index, socialHeadView ->
            val startAngle = index * perAngle
            val angle = startAngle + angleDegrees
            val radians = Math.toRadians(angle.toDouble())
            val dx = centerX + radius * cos(radians).toFloat() - socialHeadView.measuredWidth / 2
            val dy = centerY + radius * sin(radians).toFloat() - socialHeadView.measuredHeight / 2
            socialHeadView.x = dx
            socialHeadView.y = dy
        }
    }

    /**
     * Does not call super. It centers mCenterHead and places every head in outList, hidden ones
     * included, at index * perAngle with no rotation offset.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        centerX = width / 2f
        centerY = height / 2f

        val childLeft = (right - left - binding.mCenterHead.measuredWidth) / 2
        val childTop = (bottom - top - binding.mCenterHead.measuredHeight) / 2
        binding.mCenterHead.layout(
            childLeft,
            childTop,
            childLeft + binding.mCenterHead.measuredWidth,
            childTop + binding.mCenterHead.measuredHeight
        )
        // The integer layout bounds found here are what animateViewFromCenter later reads as each
        // head's target left and top.
        outList.forEachIndexed { index, childView ->
            val angle = Math.toRadians((index * perAngle).toDouble())
            val dx =
                centerX + (radius * cos(angle).toFloat()) - childView.measuredWidth / 2
            val dy =
                centerY + (radius * sin(angle).toFloat()) - childView.measuredHeight / 2
            childView.layout(
                dx.toInt(),
                dy.toInt(),
                (dx + childView.measuredWidth).toInt(),
                (dy + childView.measuredHeight).toInt()
            )
        }
    }

    /**
     * super still measures the children, so their measured sizes are set, but the view's own size
     * is forced to the raw spec sizes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Cancels the greeting loop so it does not keep touching views after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        stopToggleImageViewVisibility()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels any earlier loop so only one runs. It uses the main dispatcher because the loop
     * changes views; one cycle takes seven seconds.
     */
    fun startToggleImageViewVisibility() {
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                showHelloUser()
                delay(6000)
                hideHelloUser()
                delay(1000)
            }
        }
    }

    fun stopToggleImageViewVisibility() {
        job?.cancel()
    }

    /**
     * Screen coordinates of mGreetedIv: left and top from getLocationOnScreen, extended by its
     * current width and height.
     */
    fun getGreetedIvLocationOnScreen(): Rect {
        val location = IntArray(2)
        binding.mGreetedIv.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + binding.mGreetedIv.width,
            location[1] + binding.mGreetedIv.height
        )
    }


    /**
     * @return 返回值为 -1  表示 新旧数据不是相差一个元素
     */
    fun findSingleDifferentUserIndex(newList: List<SocialRecommendUser>): Int {
        // Sizes that differ, including an old empty list, always give -1, which makes the caller
        // re-bind every head.
        if (lastUserList.size != newList.size) {
            return -1 // 数据大小不同
        }

        var differenceCount = 0
        var differentIndex = -1

        // Counts the positions whose users differ and keeps the last one. Two or more differences
        // give -1.
        for (i in newList.indices) {
            if (!isSameUser(newList.getOrNull(i), lastUserList.getOrNull(i))) {
                differenceCount++
                differentIndex = i
            }
        }

        // 如果有且仅有一个不同的元素
        return if (differenceCount == 1) {
            differentIndex
        } else {
            -1
        }
    }

    /**
     * 比较两个 SocialRecommendUser 对象是否表示同一用户
     */
    fun isSameUser(user1: SocialRecommendUser?, user2: SocialRecommendUser?): Boolean {
        // Users are matched only by aid, so a user whose other fields changed still counts as the
        // same user and is not re-bound.
        if (user1 == null && user2 == null) return true // 都为 null 视为相同
        if (user1 == null || user2 == null) return false // 只有一个为 null 不相同
        return user1.aid == user2.aid // 根据 aid 判断是否是同一用户
    }

}
