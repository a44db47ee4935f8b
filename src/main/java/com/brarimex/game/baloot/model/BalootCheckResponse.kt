/*
 * Reply to the Baloot room check: the room's game settings and the round running in the room, if
 * any (status 0 when none).
 */
package com.brarimex.game.baloot.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class BalootCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val configInfo: BalootConfigInfo = BalootConfigInfo(),
        val gameInfo: BalootData = BalootData()
    )
}
