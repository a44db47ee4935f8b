/*
 * What a one-to-one chat screen hears from NewChatPresenter: besides the loading, error and page
 * callbacks of RefreshV2Interface, a failed older page, a deleted or recalled message, a liked
 * message, and the replies of block and add-friend.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.ChatResponse
import `in`.lanrelin.liveher.model.response.BaseResponse

interface NewChatInterface : RefreshV2Interface<ChatResponse> {

    fun loadMoreListFailed()

    fun deleteMsgSuccess(bean: ChatDataBean, position: Int)

    fun recallMsgSuccess(bean: ChatDataBean, position: Int, response: ChatResponse)

    fun recallMsgError(msg: String?, error: Throwable?)

    fun likeMsgSuccess()

    /**
     * flag 1: the block set by block(forbid).
     */
    fun blcokResponse(flag: Int, response: BaseResponse)

    fun addFriendResponse(response: BaseResponse)
}
