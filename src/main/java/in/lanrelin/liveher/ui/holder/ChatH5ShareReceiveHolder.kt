/*
 * Binds a received shared web-activity card. It loads the peer's avatar through toMicFrame and
 * toHead and forwards avatar taps to the listener. It also fills a rounded card from the bean's
 * info, which opens the activity page in the in-app browser when tapped. It mirrors the send
 * holder except for which avatar is loaded.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatH5ShareReceiveBinding
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.moments.utils.WebLinkUtil

class ChatH5ShareReceiveHolder(val p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_h5_share_receive, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val context = p.context
        val binding = ItemChatH5ShareReceiveBinding.bind(itemView)
        val headView = binding.imgChatItemHead
        headView.load(listener.toMicFrame(), listener.toHead())
        headView.setOnClickListenerDebounced() { listener.itemClick(dataPosition, data, it) }
        val contentLayout = binding.mContentLayout
        // Rounds the card's corners with a 12.dp radius on every bind.
        contentLayout.toRoundRect(12.dp)


        val info = data.info
        binding.mActivityIcon.loadImage(info.activity_banner, context)
        binding.mActivityName.text = info.activity_name
        binding.mActivityDesc.text = info.activity_desc

        binding.mContentLayout.setOnClickListenerDebounced {

            // The activity URL gets a source value of 8 appended before opening, and info is the
            // object captured when setData ran.
            WebLinkUtil.openInnerWeb(context, info.activity_url.appendEnterActiveSource(8))
        }
    }
}
