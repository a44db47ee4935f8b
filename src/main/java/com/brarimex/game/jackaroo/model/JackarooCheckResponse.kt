/*
 * Reply to the Jackaroo room check: the room's game settings and the round running in the room, if
 * any (status 0 when none).
 */
package com.brarimex.game.jackaroo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class JackarooCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val configInfo: JackarooConfigInfo = JackarooConfigInfo(),
        val gameInfo: JackarooData = JackarooData()
    )
}
