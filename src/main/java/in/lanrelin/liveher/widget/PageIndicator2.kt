/*
 * Highlights one child of a horizontal row by swapping backgrounds and sizes between active and
 * inactive values. Callers fill the row and set the resource and size fields before calling
 * setActiveMarker.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PageIndicator2 : LinearLayout {
    var activeResource: Int = 0
    var inactiveResource: Int = 0
    /**
     * Index 0 holds the width and index 1 the height in pixels; both start at 0.
     */
    var activeSize: IntArray = IntArray(2) { 0 }
    var inactiveSize: IntArray = IntArray(2) { 0 }
    var spacing: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
    }

    /**
     * A pos outside 0 until childCount leaves every child inactive.
     */
    fun setActiveMarker(pos: Int) {
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            item?.setBackgroundResource(if (i == pos) activeResource else inactiveResource)
            val p = item?.layoutParams
            p?.let {
                it.width = if (i == pos) activeSize[0] else inactiveSize[0]
                it.height = if (i == pos) activeSize[1] else inactiveSize[1]
                updateViewLayout(item, it)
            }
        }
    }
}
