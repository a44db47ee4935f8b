/*
 * What MessagePresenter reports to the message list: loading state, the conversation pages, the
 * online friends (new match) row, whether a user is in a room, and the unread check.
 */
package `in`.lanrelin.liveher.ui.interfaces

import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.model.response.MessageNewMatchResponse
import `in`.lanrelin.liveher.model.response.MessageResponseV2

interface MessageListInterface {
    fun showLoading(type: Int)

    fun hideLoading()

    fun fetchedData(isRefresh: Boolean, result: MessageResponseV2)

    fun fetchNewMatchResponse(result: MessageNewMatchResponse)

    fun checkInRoomResponse(aid: String, roomId: String)

    fun checkUnreadMsgResponse(result: CheckMsgResponse)
}
