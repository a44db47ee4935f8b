/*
 * Reply to a monster create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.monster.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class MonsterResponse(
    val data: MonsterData = MonsterData()
) : BaseResponse()
