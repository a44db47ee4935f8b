/*
 * Reply to creating a PK: code 0 and the new PK's id, or the reason in msg.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class PkCreatorResponse(
    val data: PkCreatorData = PkCreatorData()
) : BaseResponse() {
    data class PkCreatorData(val pid: String = "")
}
