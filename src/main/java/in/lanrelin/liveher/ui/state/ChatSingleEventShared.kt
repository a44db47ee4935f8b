/*
 * One-shot events of a chat screen. Messages are found by their timestamp (time): a new send
 * state, the reply of a sent message, upload progress of its file; besides, a toast (a string
 * resource when resId is not 0, then msg) and a tip line added to the chat.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.response.SendMsgResponse

sealed class ChatSingleEventShared {

    data class ShowToast(val msg: String = "", val resId: Int = 0) : ChatSingleEventShared()

    data class UpdateItemStatus(val time: Long, val status: Int) : ChatSingleEventShared()

    data class UpdateSendMsgStatus(val time: Long, val response: SendMsgResponse) : ChatSingleEventShared()

    data class UpdateUploadProgress(val time: Long, val currentSize: Long, val totalSize: Long) :
        ChatSingleEventShared()

    data class ShowTipsMsg(val msg: String) : ChatSingleEventShared()
}
