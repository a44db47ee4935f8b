/*
 * A ViewPager that mirrors page indices in right-to-left layouts, so callers pass logical
 * positions. For example, with five pages in RTL, item 1 becomes page 5 - 1 - 1 = 3. Without an
 * adapter, setCurrentItem is ignored because there is no page count to mirror against.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class YSViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun setCurrentItem(item: Int) {
        if (adapter == null) {
            return
        }
        // Page indices are mirrored in right-to-left layouts
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            super.setCurrentItem(adapter!!.count - 1 - item)
        } else {
            super.setCurrentItem(item)
        }
    }

    override fun getCurrentItem(): Int {
        if (adapter == null) {
            return super.getCurrentItem()
        }
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            return adapter!!.count - 1 - super.getCurrentItem()
        }
        return super.getCurrentItem()
    }
}
