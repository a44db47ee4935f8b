/*
 * Shows room banners as rounded, center-cropped images in a ViewPager. When there are two or more
 * banners the page count is doubled, and positions wrap through modulo. Each page is a new
 * ImageView built in instantiateItem and removed in destroyItem, and POSITION_NONE rebuilds every
 * page after addAll. A click logs a banner event and then runs a login check; when it passes, two
 * more events are logged and the banner target opens via h5Start. itemClick sits outside the login
 * callback, so it fires on every click.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

/**
 * Wallet Pager(广场)
 */
class WalletPagerAdapter (
        private val context: Context,
        val itemClick: (RoomBannerBean) -> Unit = {}
): PagerAdapter() {

    // Holds the real banners; addAll replaces the contents wholesale.
    private val objects = ArrayList<RoomBannerBean>()

    private fun getBannerImageView(): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    // Clears before adding, so each call replaces the banner set rather than appending.
    fun addAll(items: Collection<RoomBannerBean>) {
        objects.clear()
        objects.addAll(items)
        notifyDataSetChanged()
    }

    // The same replacement under the name the wallet screen uses.
    fun setData(items: Collection<RoomBannerBean>) = addAll(items)

    // The real banner count, unlike getCount, which may be doubled.
    fun item_count(): Int {
        return objects.size
    }

    // For example, 3 banners give 6 pages, while 1 banner stays at 1 page so it cannot be swiped,
    // and 0 gives 0.
    override fun getCount(): Int = if (objects.size > 1) objects.size.times(2) else objects.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bannerImageView = getBannerImageView()
        container.addView(bannerImageView)
        // With 3 banners, position 4 shows banner 1. Because getCount is 0 with no banners, the
        // pager does not reach this line with an empty list.
        val bean = objects[position % objects.size]
        bannerImageView.loadImage(bean.preview, context) {
            placeholder(R.drawable.bg_wallet_place_hold)
            transform(CenterCropRoundCornerTransform(8.dp))
        }
        bannerImageView.setOnClickListenerDebounced {
            Count.getInstance().onEvent("popular_banner_click")
            LoginManager.getInstance().loginCheck(context) {
                // The page id is the url's activityId query parameter, falling back to bean.event
                // when the url is empty or lacks that parameter.
                val pageId = if (bean.url.isNotEmpty()) {
                    Uri.parse(bean.url).getQueryParameter("activityId") ?: bean.event
                } else {
                    bean.event
                }
                Count.getInstance().onEventV2("app_page_display_detail", mapOf(
                        "ps" to 650,
                        "scene" to "0-0",
                        "target_type" to 2,
                        "target_desc" to "{\"banner_name\":\"${bean.title}\",\"banner_id\":\"${bean.bannerId}\"}",
                        "target_act_type" to 1001
                ))
                Count.getInstance().onEventV2("banner_page", mapOf(
                        "banner_action" to 1,
                        "banner_page_id" to pageId!!,
                        "page_id" to 10001
                ))
                context.h5Start(bean.atype, bean.url, bean.room_id, enter_type = 2)
            }
            itemClick(bean)
        }
        return bannerImageView
    }

    override fun getItemPosition(`object`: Any): Int {
        // This makes the pager destroy and recreate every page on notifyDataSetChanged, so new
        // banners from addAll appear.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object returned by instantiateItem is the ImageView itself.
        return view === `object`
    }

}
