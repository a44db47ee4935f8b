/*
 * The page container of the home screen. Its pages are changed by the bottom bar; while paging is
 * disabled (setPagingEnabled(false)) a swipe does not move them.
 */
package `in`.lanrelin.liveher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MainViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        pagingEnabled && super.onTouchEvent(ev)

    /**
     * Pages change without the sliding animation while paging is disabled.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, pagingEnabled)
    }
}
