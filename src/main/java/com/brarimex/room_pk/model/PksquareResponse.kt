/*
 * One page of the PK square; an empty nextUrl marks the last page.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class PksquareResponse(
    val data: PksquareData = PksquareData()
) : BaseResponse() {
    data class PksquareData(
        val list: List<PksquareBean> = emptyList(),
        val nextUrl: String = "",
    )
}
