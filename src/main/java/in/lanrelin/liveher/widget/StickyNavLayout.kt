/*
 * Stacks a header view, a TabLayout and a ViewPager vertically, and scrolls the header away before
 * the page content scrolls. As a nested scrolling parent it keeps the share of each vertical delta
 * that collapses or expands the header, and passes the rest to the child. scrollTo clamps all
 * scrolling to between zero and the height from mTopHeightCallback. onMeasure adds the header
 * height to the layout so that this range exists.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingParent
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import kotlin.math.abs
import kotlin.math.min

class StickyNavLayout @JvmOverloads constructor(context: Context?, attrs:
AttributeSet?) : LinearLayout(context, attrs), NestedScrollingParent {

    private lateinit var mTop: View
    private lateinit var mNav: TabLayout
    private lateinit var mViewPager: ViewPager

    private val mScroller: OverScroller = OverScroller(context)
    private val mTouchSlop: Int = ViewConfiguration.get(context!!).scaledTouchSlop
    private val mMaximumVelocity: Int = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val mMinimumVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity


    //当ViewPager中页面的顶部滑到屏幕顶部时，再往上滑动，需要让外层的StickyNavLayout整体向上滚动
    //顶部栏HeightCallback
    var mTopHeightCallback: (Int) -> Int = {0}
    //当前滑动百分比的Callback
    var mTopScrollCallBack: (Float) -> Unit = {}

    init {
        orientation = LinearLayout.VERTICAL
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        //实现 NestedScrollingParent
        Log.d("StickyNavLayout", "onStartNestedScroll");
        // Accepting every nested scroll, on any axis, is what routes child scroll deltas into
        // onNestedPreScroll.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
        //实现 NestedScrollingParent
        Log.d("StickyNavLayout", "onNestedScrollAccepted");

    }

    override fun onStopNestedScroll(target: View) {
        //实现 NestedScrollingParent
        Log.d("StickyNavLayout", "onStopNestedScroll");

    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        //实现 NestedScrollingParent

        Log.d("StickyNavLayout", "onNestedScroll");


    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        //实现 NestedScrollingParent
        val topHeight = mTopHeightCallback(mTop.measuredHeight)

        if (dy > 0) {
            //向上滑动,如果顶部区域没有完全滚出的话,就由自身滚动消费
            if (scrollY < topHeight) {
                // Consumes only what is left of the header. With topHeight 300, scrollY 250 and dy
                // 80, the layout scrolls 50 and the child gets 30.
                val tempScroll = min(dy, topHeight - scrollY)
                scrollBy(0, tempScroll)
                //消费自身滚动的距离
                consumed[1] = tempScroll
            }
        } else {
            //向下滑动,如果列表已滑到顶部,那么自身也要往下滑动
            //如果我们操作的是EasyRecyclerView，子类就必须传递给EasyRecyclerView
            val curTarget = if (target.parent is EasyRecyclerView) {
                target.parent as EasyRecyclerView
            } else {
                target
            }
            // The header expands only when the list cannot scroll further up; otherwise the child
            // scrolls down first.
            if (!curTarget.canScrollVertically(-1)) {

                if (scrollY > 0) {
                    if (topHeight - scrollY == 0) {
                        //需要先滚动自己
                        scrollBy(0, dy)
                        consumed[1] = dy
                    } else {
                        // Caps expansion at scrollY so the header stops fully shown. With scrollY
                        // 40 and dy -100, only -40 is consumed.
                        if (abs(dy) > scrollY) {
                            val tempScroll = -scrollY
                            scrollBy(0, tempScroll)
                            consumed[1] = tempScroll
                        } else {
                            scrollBy(0, dy)
                            consumed[1] = dy
                        }
                    }
                }
            }
        }


        // Reports the collapsed fraction, for example scrollY 150 of topHeight 300 gives 0.5.
        val canUseDy = scrollY * 1f / topHeight * 1f
        mTopScrollCallBack(canUseDy)
    }

    override fun getNestedScrollAxes(): Int {
        //实现 NestedScrollingParent
        Log.d("StickyNavLayout", "getNestedScrollAxes");
        return 0
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        mTop = findViewById(R.id.mStickyLayoutTopView)
        mNav = findViewById(R.id.mStickyLayoutTabLayout)
        // The pager id must resolve to a ViewPager; if it is missing or of another type, inflation
        // fails with a RuntimeException.
        mViewPager = findViewById<View>(R.id.mStickyLayoutViewPager)
                as? ViewPager
                ?: throw RuntimeException("id_stickynavlayout_viewpager show used by ViewPager !")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Remeasures the first child with an unspecified height so it takes its full natural
        // height.
        getChildAt(0).measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val layoutParams = mViewPager.layoutParams
        // Sizes the pager so that tabs plus pager fill the layout's height once the header has
        // scrolled away.
        layoutParams.height = measuredHeight - mNav.measuredHeight
        // The total height is taller than the visible height by the header's height, which gives
        // the space that scrollTo lets the layout move through.
        setMeasuredDimension(measuredWidth, mTop.measuredHeight + mNav.measuredHeight + mViewPager.measuredHeight)
    }

    override fun scrollTo(x: Int, y: Int) {
        var newY = y
        if (newY < 0) {
            newY = 0
        }

        val topHeight = mTopHeightCallback(mTop.measuredHeight)
        // Clamps y to the header's scroll range, and the scrollBy calls in onNestedPreScroll rely
        // on this to stop at the edges.
        if (newY > topHeight) {
            newY = topHeight
        }
        // Skips unchanged positions, so no redundant scroll change is triggered.
        if (newY != this.scrollY) {
            super.scrollTo(x, newY)
        }
    }

    override fun computeScroll() {
        // While the OverScroller is animating, applies its current y through the clamped scrollTo
        // and invalidates to draw the next step.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.currY)
            invalidate()
        }
    }

    companion object

}
