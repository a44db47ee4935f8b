/*
 * Reply to the domino room check: the room's game settings and the round running in the room, if
 * any (status 0 when none).
 */
package com.brarimex.game.domino.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class DominoCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val configInfo: DominoConfigInfo = DominoConfigInfo(),
        val gameInfo: DominoData = DominoData()
    )
}
