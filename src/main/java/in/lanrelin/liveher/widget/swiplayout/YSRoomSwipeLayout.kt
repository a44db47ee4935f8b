/*
 * Vertical pager that stacks its children one full height apart and moves between them with drags
 * and flings. onInterceptTouchEvent decides when a vertical drag begins and sets mIsBeingDragged.
 * onTouchEvent then uses that flag to follow the finger and, on release, starts a Scroller
 * animation that computeScroll advances frame by frame. Scrolling is limited to 0 through twice
 * the height, and any layout change resets the view to the middle page. Both touch methods share
 * one VelocityTracker, which is recycled when each gesture ends.
 */
package `in`.lanrelin.liveher.widget.swiplayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class YSRoomSwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var mTouchSlop = 0
    var mMinVelocity = 0
    var mMaxVelocity = 0
    private var mIsBeingDragged = false // 是否拖动
    private var mLastY = 0f
    private var mLastX = 0f
    private var inRange = false
    private var currentIndex = 0
    var canScroll : Boolean = false
    var keyboard = false
    private lateinit var mScroller: Scroller
    var mVelocityTracker: VelocityTracker? = null

    init {
        mScroller = Scroller(context)
    }

    fun canScrollV(): Boolean{
        return true
    }

    fun getSwipeListener(): YSRoomSwipeListener?{
        return null
    }

    fun inMessageView(x: Int, y: Int): Boolean {
        return false
    }

    public fun setSwipeListener(listener: YSRoomSwipeListener?){

    }

    /**
     * Runs during drawing. Each call moves to the scroller's current position and invalidates
     * again, which chains frames until the animation finishes.
     */
    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //如果是自己则直接处理
        if (ev.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true
        }

        //校验子View
        if (super.onInterceptTouchEvent(ev)) {
            return true
        }

        // Only the exact end offsets match, so a view resting part-way between pages, such as at
        // height/2, can still intercept.
        if (scrollY == 0 || scrollY == height * 2) {
            //处于首页或末页时不拦截
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.rawY
                val currentX = ev.rawX
                val absDiffX = Math.abs(currentX - mLastX)
                val absDiffY = Math.abs(currentY - mLastY)
                // A move starts a drag only if it is more vertical than horizontal and longer than
                // mTouchSlop, e.g. dx 5 and dy 30 with a slop of 16. The last positions advance
                // only in that case, so other moves are measured from the down point.
                if (absDiffY > absDiffX && absDiffY > mTouchSlop && canScroll && canScrollV()) {
                    mIsBeingDragged = true
                    mLastY = currentY
                    mLastX = currentX
                } else {
                    mIsBeingDragged = false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                mLastY = ev.rawY
                mLastX = ev.rawX
                inRange = inMessageView(ev.rawX.toInt(), ev.rawY.toInt())
                mIsBeingDragged = false
                // The tracker restarts at every down, so the velocity reflects only this gesture.
                initOrResetVelocityTracker()
                mVelocityTracker!!.addMovement(ev)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mIsBeingDragged = false
                recycleVelocityTracker()
            }
        }

        return mIsBeingDragged
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events can arrive here without an intercepted down, so the tracker is created lazily.
        initVelocityTrackerIfNotExists()
        mVelocityTracker?.addMovement(event)

        val currentY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastY = currentY
                // Returning false while a snap animation is still running declines the rest of
                // this gesture.
                if (!mScroller.isFinished) {
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> if (mIsBeingDragged) {
                // deltaY is positive when the finger moves up, which raises scrollY toward the
                // next page.
                val deltaY = (mLastY - currentY).toInt()
                // At either end the offset is pinned and the tracker is cleared, so the blocked
                // movement adds no velocity to the release.
                if (scrollY <= 0 && deltaY < 0) {
                    scrollTo(0, 0)
                    if (mVelocityTracker != null) {
                        mVelocityTracker!!.clear()
                    }
                } else if (scrollY >= height * 2 && deltaY > 0) {
                    scrollTo(0, height * 2)
                    if (mVelocityTracker != null) {
                        mVelocityTracker!!.clear()
                    }
                } else {
                    scrollBy(0, deltaY)
                }
                mLastY = currentY
            } else {
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (mIsBeingDragged) {
                    mVelocityTracker!!.computeCurrentVelocity(1000, mMaxVelocity.toFloat())
                    val velocityY = mVelocityTracker!!.yVelocity
                    // Above 2000 px/s the fling jumps straight to an end and skips the middle
                    // page. A downward fling animates to 0 and an upward one to height*2.
                    if (abs(velocityY) > 2000f) {
                        if (velocityY > 0) {
                            val dy = 0 - scrollY
                            mScroller.startScroll(0, scrollY, 0, dy, AnimationDuration)
                            invalidate()
                        } else {
                            val dy = height * 2 - scrollY
                            mScroller.startScroll(0, scrollY, 0, dy, AnimationDuration)
                            invalidate()
                        }
                    } else {
                        //滑动超过一半可以响应一下一页
                        var page = (scrollY + height / 2) / height
                        // Adding half a height rounds to the nearest page, e.g. height 1000 and
                        // scrollY 1600 give page 2. Clamping keeps the result within the children.
                        page = Math.min(page, childCount - 1)
                        page = Math.max(page, 0)
                        val dy = page * height - scrollY
                        mScroller.startScroll(0, scrollY, 0, dy, AnimationDuration)
                        invalidate()
                        if (currentIndex != page) {
                            currentIndex = page
                        }
                    }
                    mIsBeingDragged = false
                    recycleVelocityTracker()
                } else {
                    return super.onTouchEvent(event)
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Each child is measured with the parent's own specs so that it can fill one whole page.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val height = measuredHeight
        val width = measuredWidth
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Child i sits at top i*height, so a scrollY of i*height shows exactly child i.
            child.layout(0, i * height, width, i * height + height)
        }

        //重置一次
        if (changed) {
            // Runs only when the bounds change, e.g. height 1000 gives scrollY 1000.
            setCurrentIndex(1)
        }
    }

    private fun setCurrentIndex(index: Int) {
        currentIndex = Math.min(index, 2)
        currentIndex = Math.max(index, 0)
        scrollTo(0, measuredHeight * index)
        currentIndex = index
    }

    private fun initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        } else {
            mVelocityTracker?.clear()
        }
    }

    private fun initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Nulling the field after recycle lets the lazy creators obtain a fresh tracker for the next
     * gesture.
     */
    private fun recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker?.recycle()
            mVelocityTracker = null
        }
    }

    companion object {
        /**
         * Milliseconds for every snap and fling animation.
         */
        const val AnimationDuration = 400
    }
}
