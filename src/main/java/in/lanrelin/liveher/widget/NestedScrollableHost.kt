/*
 * Lets a scrollable child inside a ViewPager2 keep touch gestures that the pager would otherwise
 * take. On each intercepted event it finds the nearest ViewPager2 ancestor and checks for a
 * SmartRefreshLayout below itself. On ACTION_DOWN and ACTION_MOVE it then calls
 * requestDisallowInterceptTouchEvent on its parent to decide who handles the drag. initialX and
 * initialY carry the down position into later move events, so a move is judged against the last
 * down seen.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.sign

class NestedScrollableHost : ConstraintLayout {
    var touchSlop = 0
    var initialX = 0f
    var initialY = 0f

    /**
     * 子view是否相同滚动方向
     */
    var isChildHasSameDirection = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Walks up the parent chain from the direct parent and returns the first ViewPager2, or null
     * when there is none, which makes touch handling do nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View?
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View?
            }
            return v
        }
    private val child: View?
        get() = getChildRecyclerView(this)

    /**
     * The result depends on whether the SmartRefreshLayout found below this view can scroll
     * along orientation in the direction opposite to delta; each call searches the tree again.
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        val target = child ?: return false
        return if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            target.canScrollHorizontally(direction)
        } else {
            target.canScrollVertically(direction)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return
        // ViewPager2 orientations are 0 (horizontal) and 1 (vertical), so 1 - orientation picks
        // the other axis.
        val orientationDecision = if (isChildHasSameDirection) orientation else 1 - orientation
        val isPagerClosed = !canChildScroll(orientationDecision, -1f) && !canChildScroll(orientationDecision, 1f)
        if(isPagerClosed) {
            return
        }
        //点击屏幕
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontalScroll = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // ViewPager滚动方向上的位移按一半计算
                val scaledDx = Math.abs(dx) * if (isVpHorizontalScroll) .5f else 1f
                val scaledDy = Math.abs(dy) * if (isVpHorizontalScroll) 1f else .5f

                //只有超过最低标准才处理
                if(scaledDx <= touchSlop && scaledDy <= touchSlop)
                    return


                if (isVpHorizontalScroll == scaledDx > scaledDy) {
                    //如果手势和ViewPager滑动方向相同
                    if (canChildScroll(orientation, if (isVpHorizontalScroll) dx else dy)) { // Child can scroll, disallow the parent to intercept.
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else { // Child can't scroll, allow the parent to intercept.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }else{
                    //如果手势和ViewPager滑动方向不同
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
    }

    /**
     * 广度优先查找第一个SmartRefreshLayout
     */
    fun getChildRecyclerView(view: View): View? {
        val list = ArrayList<View>()
        list.add(view)
        while (list.isNotEmpty()) {
            val current = list.removeAt(0)
            if (current is SmartRefreshLayout) {
                return current
            }
            if (current !is ViewGroup) {
                continue
            }
            for (i in 0 until current.childCount) {
                list.add(current.getChildAt(i))
            }
        }
        return null
    }

}
