/*
 * What the UMO presenter reports to its view: loading shown and ended per request, keyed by
 * the request URL (or the quit type for quit), each reply of a round request and the room check
 * reply, besides the error and data reports of RefreshV2Interface.
 */
package com.brarimex.game.umo

import com.brarimex.game.umo.model.UMOCheckResponse
import com.brarimex.game.umo.model.UMOResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface RoomSudGameInterface : RefreshV2Interface<BaseResponse> {
    fun showLoading(tag: String)
    fun onError(tag: String)
    fun fetchGameResponse(type: String, response: UMOResponse)
    fun checkGameResponse(response: UMOCheckResponse)
}
