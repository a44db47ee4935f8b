/*
 * The gift panel's two pages, the gifts (index 0) and the backpack (index 1), as its first two
 * children; one is shown at a time. setCurrentIndex switches and tells the mPageSelected
 * listeners the page now shown.
 */
package `in`.lanrelin.liveher.gift_anim.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GiftPageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mCurrentIndex = 0
        private set

    val mPageSelected: MutableList<(Int) -> Unit> = mutableListOf()

    override fun onFinishInflate() {
        super.onFinishInflate()
        showPage()
    }

    fun setCurrentIndex(index: Int) {
        if (index == mCurrentIndex) return
        mCurrentIndex = index
        showPage()
        mPageSelected.forEach { it(index) }
    }

    private fun showPage() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i == mCurrentIndex) VISIBLE else GONE
        }
    }
}
