package `in`.lanrelin.liveher.ui.act

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.ui.adapter.WalletPagerAdapter

/**
 * The banner strip at the top of the wallet screen. It pages through the same banners as the
 * wallet's banner pager, with the same tap handling, and hides itself while it has none.
 */
class WalletTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val bannerAdapter = WalletPagerAdapter(context)

    init {
        adapter = bannerAdapter
        visibility = View.GONE
    }

    /** Replaces the banners; an empty list hides the strip. */
    fun setData(items: List<RoomBannerBean>) {
        bannerAdapter.setData(items)
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
