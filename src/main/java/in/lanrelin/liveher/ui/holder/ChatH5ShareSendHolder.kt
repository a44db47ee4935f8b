/*
 * Binds a sent shared web-activity card. It loads the user's own avatar through fromMicFrame and
 * fromHead and forwards avatar taps to the listener. It fills a rounded card with the banner, name
 * and description from info. Tapping the card opens the activity URL in the in-app browser;
 * otherwise the layout matches the receive holder.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatH5ShareSendBinding
import `in`.lanrelin.liveher.expansion.appendEnterActiveSource
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.moments.utils.WebLinkUtil

class ChatH5ShareSendHolder(val p: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(p, R.layout.item_chat_h5_share_send, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val context = p.context
        val binding = ItemChatH5ShareSendBinding.bind(itemView)

        binding.imgChatItemHead.run {
            this.load(listener.fromMicFrame(), listener.fromHead())
            setOnClickListenerDebounced() { listener.itemClick(dataPosition, data, it) }
        }

        val contentLayout = binding.mContentLayout
        // Rounds the card's corners with a 12.dp radius on every bind.
        contentLayout.toRoundRect(12.dp)


        val info = data.info
        binding.mActivityIcon.loadImage(info.activity_banner, context)
        binding.mActivityName.text = info.activity_name
        binding.mActivityDesc.text = info.activity_desc

        binding.mContentLayout.setOnClickListenerDebounced {

            // Uses the info captured at bind time, so the row opens the URL of the bean it last
            // showed.
            WebLinkUtil.openInnerWeb(context, info.activity_url.appendEnterActiveSource(8))
        }
    }
}
