/*
 * What a chat's settings screen hears from ChatSettingPresenter: loading, errors, the settings,
 * and the replies of clearing the history, deleting the chat, pinning it and intercepting the
 * user.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.ChatSettingResponse
import `in`.lanrelin.liveher.model.response.BaseResponse

interface ChatSettingInterface : RefreshV2Interface<ChatSettingResponse> {

    fun clearHistoryResponse(result: BaseResponse)

    fun deleteResponse(result: BaseResponse)

    fun checkStickyResponse(sticky: Boolean, isRefreshList: Boolean)

    fun setInterceptResponse(result: Int)
}
