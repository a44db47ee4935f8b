/*
 * Reply to a domino create, join, start, change, kick or quit request: the round as it stands after
 * the request.
 */
package com.brarimex.game.domino.model

import `in`.lanrelin.liveher.model.response.BaseResponse

data class DominoResponse(
    val data: DominoData = DominoData()
) : BaseResponse()
