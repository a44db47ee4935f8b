/*
 * Binds sent a shared event card (msgType 23): the event cover, title and text; a tap opens the event
 * page (info.action) in the in-app browser. The head shows the sender's avatar and frame, and a tap on it goes to the listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatEventSendBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.moments.utils.WebLinkUtil
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

class ChatEventSendHolder(val p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_event_send, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val context = p.context
        val b = ItemChatEventSendBinding.bind(itemView)
        b.imgChatItemHead.load(listener.fromMicFrame(), listener.fromHead())
        b.imgChatItemHead.setOnClickListenerDebounced { listener.itemClick(dataPosition, data, it) }
        val info = data.info
        b.txtTitle.text = info.title
        b.txtContent.text = info.content
        b.imgIcon.loadImage(info.icon, context) {
            transform(CenterCropRoundCornerTransform(8.dp))
        }
        b.viewChatItemContentBg.setOnClickListenerDebounced {
            if (info.action.isNotEmpty()) {
                WebLinkUtil.openInnerWeb(context, info.action)
            }
        }
    }
}
