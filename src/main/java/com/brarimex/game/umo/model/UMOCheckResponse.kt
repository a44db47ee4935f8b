/*
 * Reply to the UMO room check: the room's game settings and the round running in the room, if
 * any (status 0 when none).
 */
package com.brarimex.game.umo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class UMOCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val configInfo: UMOConfigInfo = UMOConfigInfo(),
        val gameInfo: UMOData = UMOData()
    )
}
