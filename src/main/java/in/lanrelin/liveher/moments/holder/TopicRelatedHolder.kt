/*
 * Fills a related-topic card from a TopicItem. It sets the announcement text, a follower count
 * formatted by NumberUtil into the localized topic_followers string, the topic name with a role
 * icon, and a rounded avatar image.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.Gravity
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.HolderItemTopicRelatedBinding
import `in`.lanrelin.liveher.utils.NumberUtil
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TopicRelatedHolder(p: ViewGroup) : BaseViewHolder<TopicItem>(p, R.layout.holder_item_topic_related) {
    override fun setData(data: TopicItem) {
        val binding = HolderItemTopicRelatedBinding.bind(itemView)
        binding.mTopicDescTv.text = data.announce
        binding.mFollowNumTv.text = context.getString(R.string.topic_followers, NumberUtil.getFormatNumber(data.followers))
        binding.mTopicNameTv.text = data.name
        // setIcon receives roleRes, 16 and Gravity.END, which place the role icon after the topic
        // name.
        binding.mTopicNameTv.setIcon(data.roleRes, 16, Gravity.END)
        binding.mAvatarView.toRoundRect(getDp(8))
        // Rounding is set before the image load starts, and ic_create_topic is given as the
        // placeholder for this load.
        binding.mAvatarView.loadImage(data.head, context) { placeholder(R.drawable.ic_create_topic) }
    }
}
