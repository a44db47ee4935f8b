/*
 * Reply to a Baloot create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.baloot.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class BalootResponse(
    val data: BalootData = BalootData()
) : BaseResponse()
