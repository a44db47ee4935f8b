/*
 * Applies one WalletData snapshot to the wallet screen held by the activity. The diamond list is
 * refilled first, then the banner pager, its page indicator and their visibility are rebuilt from
 * bannerList. The coupon section is shown only when couponList has entries. Items whose applied
 * coupon the new list no longer offers are reset before the coupon adapter is refilled.
 * CollectUiStateAction feeds it each distinct snapshot.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toArrayList
import `in`.lanrelin.liveher.model.response.CouponBean
import `in`.lanrelin.liveher.model.response.WalletData
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.PageIndicator

import kotlinx.coroutines.flow.FlowCollector

class WalletDataCollector(private val activity: WalletActivity) : FlowCollector<WalletData> {
    override suspend fun emit(data: WalletData) {
       activity.apply {
            mDiamondAdapter.clear()
            mDiamondAdapter.addAll(data.list)
            diamondsListBinding.apply {
                executeTimer()
                mTxtPlzSelTips.setVisibility(View.VISIBLE)
                mViewPager.setVisibility(if (data.bannerList.isEmpty()) View.GONE else View.VISIBLE)
                piPopularIndicator.setVisibility(if (data.bannerList.isEmpty()) View.GONE else View.VISIBLE)
                val pageIndicator = piPopularIndicator
                // Markers are only built for two or more banners; a single banner or none leaves
                // the indicator empty.
                if (data.bannerList.size > 1) {
                    pageIndicator.removeAllMarkers(false)
                    val markers = ArrayList<PageIndicator.PageMarkerResources>(data.bannerList.size)
                    run {
                        var i = 0
                        val size = data.bannerList.size
                        while (i < size) {
                            markers.add(PageIndicator.PageMarkerResources(R.drawable.shape_indicator_active, R.drawable.shape_indicator_idle))
                            i++
                        }
                    }
                    pageIndicator.addMarkers(markers, true, true)
                    // The modulo maps the pager position onto a banner index, e.g. position 7 with
                    // 3 banners activates marker 1.
                    pageIndicator.setActiveMarker(mViewPager.getCurrentItem() % data.bannerList.size)
                } else {
                    pageIndicator.removeAllMarkers(false)
                }
                if (data.bannerList.isNotEmpty()) {
                    // In right-to-left layouts the banners are added in reverse order, which the
                    // offset below accounts for.
                    bannerPagerAdapter.addAll((if (SystemUtils.isRTL()) data.bannerList.reversed() else data.bannerList).toArrayList())
                    // Start near the middle of the looping pager, aligned to the first banner
                    val mid = bannerPagerAdapter.count / 2
                    // If count were 100 and item_count() 3, mid is 50 and v is 2, so left-to-right
                    // lands on 48 (remainder 0) and right-to-left on 47, whose remainder 2 is the
                    // reversed list's last entry, the original first banner.
                    val v = mid % bannerPagerAdapter.item_count()
                    mViewPager.setCurrentItem(if (SystemUtils.isRTL()) mid - v - 1 else mid - v)
                }
            }

           val couponBeans = data.couponList
           activity.diamondsListBinding.mCouponGroup.visibility = if (couponBeans.isEmpty()) View.GONE else View.VISIBLE
           val list = activity.mDiamondAdapter.getAllData()
           // A couponId above zero marks an applied coupon; only the first such item is checked
           // against the new offers.
           val any = list.find { it.couponBean.couponId > 0 }
           if (any != null) {
               val id = any.couponBean.couponId
               val finds = couponBeans.count { it.couponId == id }
               // The applied coupon is no longer offered: clear it from every item
               if (finds == 0) {
                   list.forEach {
                       it.couponBean = CouponBean()
                   }
                   activity.mDiamondAdapter.notifyDataSetChanged()
               }
           }
           activity.mWalletCouponListAdapter.clear()
           activity.mWalletCouponListAdapter.addAll(couponBeans)
        }
    }

}
