/*
 * What a popular-room list hears from RoomV2Presenter: loading, errors, pages of rooms and the
 * banners above them.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.RoomBannerResponse
import `in`.lanrelin.liveher.model.response.RoomListResponse

interface RoomPopularInterface : RefreshV2Interface<RoomListResponse> {

    fun fetBannerListResponse(response: RoomBannerResponse)
}
