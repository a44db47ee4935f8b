/*
 * What the Ludo presenter reports to its view: loading shown and ended per request, keyed by the
 * request URL (or the quit type for quit), the room check reply and each reply of a round request,
 * besides the error and data reports of RefreshV2Interface.
 */
package `in`.lanrelin.liveher.game.ludo

import `in`.lanrelin.liveher.game.ludo.model.LudoCheckResponse
import `in`.lanrelin.liveher.game.ludo.model.LudoResponse
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.ui.interfaces.RefreshV2Interface

interface RoomLudoInterface : RefreshV2Interface<BaseResponse> {
    fun showLoading(tag: String)
    fun onError(tag: String)
    fun ludoCheckResponse(response: LudoCheckResponse)
    fun fetchLudoRepsonse(type: String, response: LudoResponse)
}
