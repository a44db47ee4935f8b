/*
 * One page of the room's audience and how many are in the room.
 */
package `in`.lanrelin.liveher.model.response

import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean

data class RoomOnlineUserListData(
    val list: MutableList<RoomOnlineUserBean> = mutableListOf(),
    val total_actors: Int = 0,
    val next_page: Int = 0,
    val isRefresh: Boolean = false
)
