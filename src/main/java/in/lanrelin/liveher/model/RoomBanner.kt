/*
 * The banners on top of the popular rooms page.
 */
package `in`.lanrelin.liveher.model

data class RoomBanner(val list: List<RoomBannerBean> = emptyList())
