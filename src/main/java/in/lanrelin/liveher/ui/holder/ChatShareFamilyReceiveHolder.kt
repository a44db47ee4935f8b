/*
 * Binds received a shared family card (msgType 25): the family head, name and announcement; a tap opens
 * the family home (info.rid). The head shows the peer's avatar and frame, and a tap on it goes to the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareFamilyReceiveBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.ChatDataBean

class ChatShareFamilyReceiveHolder(val p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_share_family_receive, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val context = p.context
        val b = ItemChatShareFamilyReceiveBinding.bind(itemView)
        b.imgChatItemHead.load(listener.toMicFrame(), listener.toHead())
        b.imgChatItemHead.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
        val info = data.info
        b.txtTitle.text = info.name
        b.txtContent.text = info.announce
        b.imgIcon.loadImage(info.head, context) {
            circleCrop()
        }
        b.viewChatItemContentBg.setOnClickListenerDebounced {
            info.rid.toIntOrNull()?.let { rid -> LoginManager.getInstance().goFamilyHome(rid) }
        }
    }
}
