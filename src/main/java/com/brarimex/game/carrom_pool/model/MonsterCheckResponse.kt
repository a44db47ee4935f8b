/*
 * Reply to the Carrom Pool room check: the room's game settings and the round running in the room, if
 * any (status 0 when none).
 */
package com.brarimex.game.carrom_pool.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class MonsterCheckResponse(
    val data: CheckData = CheckData()
) : BaseResponse() {
    data class CheckData(
        val configInfo: MonsterConfigInfo = MonsterConfigInfo(),
        val gameInfo: MonsterData = MonsterData()
    )
}
