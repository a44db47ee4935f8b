/*
 * Reply to a Carrom Pool create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.carrom_pool.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class MonsterResponse(
    val data: MonsterData = MonsterData()
) : BaseResponse()
