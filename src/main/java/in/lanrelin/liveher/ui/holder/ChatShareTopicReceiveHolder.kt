/*
 * The received twin of ChatShareTopicSendHolder: the same share bubble and taps, its head showing the peer's avatar and frame,
 * bound to the received row layout item_chat_share_topic_receive.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareTopicReceiveBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.listeners.ChatDateItemClickListener
import `in`.lanrelin.liveher.model.ChatDataBean
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.TopicHomeJump
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.NumberUtil

class ChatShareTopicReceiveHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_share_topic_receive, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val item = data
        val b = ItemChatShareTopicReceiveBinding.bind(itemView)

        val avatarView = b.imgChatItemHead
        listener.run { avatarView.load(toMicFrame(), toHead()) }
        avatarView.setOnClickListenerDebounced {
            listener.itemClick(dataPosition, item, this)
        }

        // The topic is read from item.info.content as JSON, so every later line depends on this
        // message carrying a TopicItem payload rather than plain text.
        val shareBean = GsonUtil.fromJson(item.info.content, TopicItem::class.java)
        b.mTopicFlagView.toRoundRect(100.dp)
        b.mTopicFlagView.text = "#" + context.getString(R.string.Moment)
        b.viewChatItemContentBg.toRoundRect(8.dp)
        b.mTopicHeadIv.loadImage(shareBean.head, context) {
            placeholder(R.mipmap.ico_group_default_head)
        }
        b.mTopicName.text = shareBean.name
        b.mFollowNumTv.text = NumberUtil.formatNumberNew(shareBean.followers)
        b.mRecordNumTv.text = NumberUtil.formatNumberNew(shareBean.momentNum)
        b.root.setOnClickListenerDebounced {
            TopicHomeJump.jumpHome(context, shareBean, listener.getStatModel(), 100005)
        }
    }
}
