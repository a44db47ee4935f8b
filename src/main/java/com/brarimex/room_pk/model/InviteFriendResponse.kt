/*
 * One page of friends to invite to a PK; an empty nextUrl marks the last page.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class InviteFriendResponse(
    val data: FriendData = FriendData()
) : BaseResponse() {
    data class FriendData(
        val list: List<FriendBean> = emptyList(),
        val nextUrl: String = "",
    )
}
