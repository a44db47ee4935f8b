/*
 * What the blacklist screen hears from BlockListPresenter: loading, errors, pages of blocked users
 * and the reply of taking the user at pos off the list.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.BlackListResponse

interface BlackListInterface : RefreshV2Interface<BlackListResponse> {

    fun removeBlackList(pos: Int, removeResponse: BaseResponse)
}
