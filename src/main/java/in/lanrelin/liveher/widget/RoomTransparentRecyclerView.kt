/*
 * The room message list: a RecyclerView whose top edge fades out as messages scroll up under it.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RoomTransparentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength((resources.displayMetrics.density * 30).toInt())
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** Only the top edge fades; new messages arrive at the bottom and stay sharp. */
    override fun getBottomFadingEdgeStrength(): Float = 0f
}
