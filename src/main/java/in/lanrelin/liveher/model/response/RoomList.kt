/*
 * One page of the popular/new room lists.
 */
package `in`.lanrelin.liveher.model.response

data class RoomList(
    val list: List<RoomListBean> = emptyList(),
    val nextUrl: String = ""
)
