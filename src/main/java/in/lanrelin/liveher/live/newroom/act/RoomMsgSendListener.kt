/*
 * Once the server accepts a sent room message, adds it to the room's message list, using the
 * server's filtered content when one comes back.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.text.TextUtils

import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.SendMessageResponse
import `in`.lanrelin.liveher.model.ZegoRoomMessage

class RoomMsgSendListener(private val roomMessage: ZegoRoomMessage):DataListener<SendMessageResponse>{
    override fun onComplete(result: SendMessageResponse) {
        val filterContent = result.data.content
        // Empty or null filtered content keeps the original text.
        if (!TextUtils.isEmpty(filterContent)) roomMessage.content = filterContent
        RoomBizV2.getInstance().addMsg(roomMessage)
    }
}
