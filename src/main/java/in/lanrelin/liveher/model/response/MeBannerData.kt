/*
 * The banners of the "me" page.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.RoomBannerBean

data class MeBannerData(val banners: List<RoomBannerBean> = emptyList())
