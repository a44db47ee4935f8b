/*
 * One page of rooms to invite to a room PK; an empty nextUrl marks the last page.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class InviteRoomResponse(
    val data: RoomData = RoomData()
) : BaseResponse() {
    data class RoomData(
        val list: List<RoomBean> = emptyList(),
        val nextUrl: String = "",
    )
}
