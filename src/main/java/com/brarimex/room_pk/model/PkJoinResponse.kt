/*
 * Reply to joining a PK: the room the PK runs in.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class PkJoinResponse(
    val data: PkJoinData = PkJoinData()
) : BaseResponse() {
    data class PkJoinData(val room_id: String = "")
}
