/*
 * What the Jackaroo presenter reports to its view: loading shown and ended per request, keyed by
 * the request URL (or the quit type for quit), each reply of a round request and the room check
 * reply, besides the error and data reports of RefreshV2Interface.
 */
package com.brarimex.game.jackaroo

import com.brarimex.game.jackaroo.model.JackarooCheckResponse
import com.brarimex.game.jackaroo.model.JackarooResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface JackarooInterface : RefreshV2Interface<BaseResponse> {
    fun showLoading(tag: String)
    fun onError(tag: String)
    fun fetchGameResponse(type: String, response: JackarooResponse)
    fun checkGameResponse(response: JackarooCheckResponse)
}
