/*
 * Handles a tap on a chat message notification. It logs msg_click with type 4, the sender's uid
 * and action 3, then opens a one-to-one chat with the sender.
 */
package `in`.lanrelin.liveher

import com.qualebex.proto.BrarimexProtoChat.ChatMsgMessage
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.statistical.Count

class ChatNotificationTap(private val data: ChatMsgMessage, private val mainActivity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        onNotificationClick(data)
    }

    private fun onNotificationClick(data: ChatMsgMessage) {
        Count.getInstance().onEventV2("msg_click", mapOf(
            "msg_click_type" to 4, "msg_click_uid" to data.fromUid, "msg_click_action" to 3
        ))
        // The UserBean gets only uid, head and name from the message; no other field is set here.
        LoginManager.getInstance().go1v1Chat(mainActivity, UserBean().also {
            it.aid = data.fromUid
            it.head = data.fromUName.head
            it.name = data.fromUName.name
        }, 0)
    }
}
