/*
 * Binds a sent chat message that shares a topic. The message content is parsed from JSON into a
 * TopicItem, whose head image, name, follower count and moment count fill a card, and tapping the
 * card opens that topic's home. The avatar uses the listener's sender-side frame and head, and a
 * tap on it reports this row back through the listener. Every view value is set again on each
 * setData call, so a recycled row shows only the new message's data.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemChatShareTopicSendBinding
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

class ChatShareTopicSendHolder(parent: ViewGroup, listener: ChatDateItemClickListener) :
    ChatBaseHolder<ChatDataBean>(parent, R.layout.item_chat_share_topic_send, listener) {

    override fun setData(data: ChatDataBean) {
        super.setData(data)
        val item = data
        val b = ItemChatShareTopicSendBinding.bind(itemView)

        val avatarView = b.imgChatItemHead
        listener.run { avatarView.load(fromMicFrame(), fromHead()) }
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
