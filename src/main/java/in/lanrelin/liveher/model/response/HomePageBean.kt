/*
 * The home page's tabs and banners.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomBannerBean

data class HomePageBean(
    val bannerList: List<RoomBannerBean> = emptyList(),
    val tabList: List<String> = emptyList()
)
