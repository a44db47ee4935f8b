/*
 * What the friend-request list hears from NewFriendPresenter: loading, errors, pages of requests
 * and the replies of accepting, rejecting and deleting the request at pos.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.FriendResponse

interface NewFriendInterface : RefreshV2Interface<FriendResponse> {

    fun acceptResponse(pos: Int, response: BaseResponse)

    fun rejectResponse(pos: Int, response: BaseResponse)

    fun deleteApplyResponse(pos: Int, response: BaseResponse)
}
