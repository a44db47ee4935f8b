/*
 * The scrolling body of the family home; reports each scroll change to one listener.
 */
package `in`.lanrelin.liveher.ui.act.family

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FamilyHomeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    fun interface ScrollListener {
        fun onScroll(scrollY: Int, oldScrollY: Int)
    }

    private var scrollListener: ScrollListener? = null

    /**
     * Only one listener is held; a new call replaces the old one, and passing null stops the
     * reports.
     */
    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the vertical positions are passed on: t is the new scroll top and oldt the one
        // before, so the listener can compare them to tell the direction.
        scrollListener?.onScroll(t, oldt)
    }
}
