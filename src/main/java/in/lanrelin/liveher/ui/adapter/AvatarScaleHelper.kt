/*
 * Shrinks RecyclerView children by their horizontal distance from the list's center, so the middle
 * item looks largest. Construction registers a scroll listener, and every scroll calls
 * updateScaling, which walks the currently attached children and resizes each one through
 * updateChildScale. That method also shifts each child's top margin by the gap between its
 * vertical center and the container's, then requests a new layout. Only a LinearLayoutManager is
 * handled; with any other layout manager nothing is scaled.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.halfF
import kotlin.math.abs

class AvatarScaleHelper(private val recyclerView: RecyclerView) {
    private val mMaxScale: Float = 1f
    private val mMinScale: Float = .53f
    private val mScaleRange: Float = (mMaxScale - mMinScale)
    val mMaxDistanceDp = 80f  // 最大缩放距离

    companion object {
        val DEFAULT_ITEM_SIZE by lazy { 90.dp }
    }

    init {
        setupScrollListener()
    }

    fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScaling()
            }
        })
    }

    fun updateScaling() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val centerX = recyclerView.width.halfF
        val itemCount = layoutManager.childCount
        for (i in 0 until itemCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            updateChildScale(child, centerX)
        }
    }

    fun updateChildScale(child: View, centerX: Float) {
        val childCenterX = child.left + child.width.halfF
        val distance = abs(childCenterX - centerX)
        val distanceDp = distance / recyclerView.context.resources.displayMetrics.density

        // Scale falls linearly from mMaxScale to mMinScale across mMaxDistanceDp and then stays at
        // the minimum. For example, a ratio distanceDp / mMaxDistanceDp of 0.5 gives 1 - 0.47 *
        // 0.5 = 0.765, and the side becomes DEFAULT_ITEM_SIZE times that.
        val scale = if (distanceDp <= mMaxDistanceDp) {
            mMaxScale - mScaleRange * (distanceDp / mMaxDistanceDp)
        } else {
            mMinScale
        }
        val sizePx = (DEFAULT_ITEM_SIZE * scale).toInt()
        child.layoutParams.apply {
            width = sizePx
            height = sizePx
        }
        val containerHeight = recyclerView.height
        val centerY = child.top + child.height.halfF
        val diffY = (containerHeight.halfF - centerY).toInt()

        if (child.layoutParams is RecyclerView.LayoutParams) {
            (child.layoutParams as RecyclerView.LayoutParams).topMargin += diffY
        }
        child.requestLayout()
    }
}
