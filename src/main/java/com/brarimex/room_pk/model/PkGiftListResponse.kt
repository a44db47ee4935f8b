/*
 * Gifts a PK can be played for and the diamonds that creating a PK costs.
 */
package com.brarimex.room_pk.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class PkGiftListResponse(
    val data: PkGiftListData = PkGiftListData()
) : BaseResponse() {
    data class PkGiftListData(
        val list: List<PkGiftBean> = emptyList(),
        val start_game_cost: Int = 20,
    )
}
