/*
 * One page of featured rooms of a country, and the rooms playing now.
 */
package `in`.lanrelin.liveher.model.response

data class DiscoverCountryListResponse(
    val featuredList: List<RoomListBean> = emptyList(),
    val list: List<EventData> = emptyList(),
    val nextUrl: String = ""
)
