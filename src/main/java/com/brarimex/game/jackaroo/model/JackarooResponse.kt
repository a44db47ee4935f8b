/*
 * Reply to a Jackaroo create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.jackaroo.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class JackarooResponse(
    val data: JackarooData = JackarooData()
) : BaseResponse()
