/*
 * What the Domino presenter reports to its view: loading shown and ended per request, keyed by
 * the request URL (or the quit type for quit), each reply of a round request and the room check
 * reply, besides the error and data reports of RefreshV2Interface.
 */
package com.brarimex.game.domino

import com.brarimex.game.domino.model.DominoCheckResponse
import com.brarimex.game.domino.model.DominoResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface DominoInterface : RefreshV2Interface<BaseResponse> {
    fun showLoading(tag: String)
    fun onError(tag: String)
    fun fetchGameResponse(type: String, response: DominoResponse)
    fun checkGameResponse(response: DominoCheckResponse)
}
