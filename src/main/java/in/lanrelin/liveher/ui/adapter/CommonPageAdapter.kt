/*
 * A ViewPager adapter of pageSize pages whose views the subclass builds in buildPageItem.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Each page view is also the key object the ViewPager tracks. instantiateItem returns the view it
 * added, and destroyItem casts that object back to View to remove it.
 */
abstract class CommonPageAdapter(private val pageSize: Int) : PagerAdapter() {

    abstract fun buildPageItem(container: ViewGroup, position: Int): View

    override fun getCount(): Int = pageSize

    /**
     * Identity comparison holds only because instantiateItem returns the page view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = buildPageItem(container, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
