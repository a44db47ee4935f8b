/*
 * Reply to a UMO create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.umo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class UMOResponse(
    val data: UMOData = UMOData()
) : BaseResponse()
