/*
 * Marks one child of this LinearLayout as active by background resource alone; all other children
 * get inactiveResource.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PageIndicator3 : LinearLayout {
    var activeResource: Int = 0
    lateinit var activeSize: IntArray
    var inactiveResource: Int = 0
    lateinit var inactiveSize: IntArray
    var spacing: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Sizes are not applied here, so activeSize and inactiveSize may stay uninitialized without
     * this call failing.
     */
    fun setActiveMarker(pos: Int) {
        for (i in 0 until childCount) {
            val item = getChildAt(i)
            item?.setBackgroundResource(if (i == pos) activeResource else inactiveResource)
        }
    }
}
