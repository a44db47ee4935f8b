/*
 * Pages of the home banner carousel, one rounded, center-cropped image per RoomBannerBean. Each
 * bound page reports the banner's title and id through onBannerShow. setBannerClickListener makes
 * a tap log the click and, after the login check, open the banner's target through h5Start.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomBannerBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.banner.Banner
import `in`.lanrelin.liveher.widget.banner.adapter.BannerAdapter
import `in`.lanrelin.liveher.widget.banner.util.BannerUtils

class HomeBannerPagerAdapter(
    private val context: Context,
    private val statSource: Int,
    private val onBannerShow: (bannerName: String, bannerId: String) -> Unit
) : BannerAdapter<RoomBannerBean, HomeBannerPagerAdapter.ImageHolder>() {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            BannerUtils.setBannerRound(this, 8.getDp().toFloat())
        }
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: RoomBannerBean, position: Int, size: Int) {
        holder.imageView.loadImage(data.preview, context) {
            placeholder(R.drawable.home_top_item_bg_default)
        }
        onBannerShow(data.title, data.bannerId)
    }

    /**
     * Sends taps on the banner's pages to the banner's target; the login check runs first, as on
     * the room banners.
     */
    @Suppress("UNCHECKED_CAST")
    fun setBannerClickListener(banner: Banner<*, *>) {
        (banner as Banner<RoomBannerBean, *>).setOnBannerListener { data, _ ->
            Count.getInstance().onEvent("popular_banner_click")
            LoginManager.getInstance().loginCheck(context) {
                Count.getInstance().onEventV2(
                    "banner_page", mapOf(
                        "banner_action" to 1,
                        "banner_title" to data.title,
                        "banner_page_id" to data.bannerId,
                        "page_id" to 10001,
                        "source" to statSource
                    )
                )
                context.h5Start(data.atype, data.url, data.room_id, actionValue = data.actionValue)
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view as ImageView
    }
}
