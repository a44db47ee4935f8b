/*
 * What the Baloot presenter reports to its view: loading shown and ended per request, keyed by
 * the request URL (or the quit type for quit), each reply of a round request and the room check
 * reply, besides the error and data reports of RefreshV2Interface.
 */
package com.brarimex.game.baloot

import com.brarimex.game.baloot.model.BalootCheckResponse
import com.brarimex.game.baloot.model.BalootResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface BalootInterface : RefreshV2Interface<BaseResponse> {
    fun showLoading(tag: String)
    fun onError(tag: String)
    fun fetchGameResponse(type: String, response: BalootResponse)
    fun checkGameResponse(response: BalootCheckResponse)
}
