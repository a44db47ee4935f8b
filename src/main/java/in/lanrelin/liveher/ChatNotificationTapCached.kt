/*
 * Handles a tap on a chat message notification in the same way as ChatNotificationTap. The only
 * difference is that msg_click is logged with action 4 instead of 3.
 */
package `in`.lanrelin.liveher

import com.qualebex.proto.BrarimexProtoChat.ChatMsgMessage
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.statistical.Count

class ChatNotificationTapCached(private val data: ChatMsgMessage, private val mainActivity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        onNotificationClick(data)
    }

    private fun onNotificationClick(data: ChatMsgMessage) {
        Count.getInstance().onEventV2("msg_click",
            mapOf(
                "msg_click_type" to 4, "msg_click_uid" to data.fromUid, "msg_click_action" to 4))
        // The chat target is built from the sender's uid, avatar and name alone.
        LoginManager.getInstance().go1v1Chat(mainActivity, UserBean().also {
            it.aid = data.fromUid
            it.head = data.fromUName.head
            it.name = data.fromUName.name
        }, 0)
    }
}
