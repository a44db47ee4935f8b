/*
 * Fills the topic header card from a TopicItem: rounded avatar and card corners, the head image,
 * the name, formatted follower, moment and gift-bean counts, and the announcement text. It keeps
 * no state beyond its binding, so updateTopicInfo can be called again to refresh every field.
 */
package `in`.lanrelin.liveher.moments.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.LayoutTopicInfoBinding
import `in`.lanrelin.liveher.utils.NumberUtil

class TopicInfoPanel @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private var binding: LayoutTopicInfoBinding

    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_topic_info, this, true)
        binding = LayoutTopicInfoBinding.bind(this)
    }

    fun updateTopicInfo(topicItem: TopicItem) {
        val binding = binding
        // Corner rounding is reapplied on every update: 8dp for the avatar and 12dp for the whole
        // card.
        binding.mAvatarView.toRoundRect(8.dp)
        binding.root.toRoundRect(12.dp)
        // Passes the create-topic drawable as the placeholder in the loadImage options block.
        binding.mAvatarView.loadImage(topicItem.head, mContext) {
            placeholder(R.drawable.ic_create_topic)
        }
        binding.mTopicTitleTv.text = topicItem.name
        binding.mFollowNumTv.text = NumberUtil.formatNumberNew(topicItem.followers)
        binding.mRecordNumTv.text = NumberUtil.formatNumberNew(topicItem.momentNum)
        binding.mGiftNumTv.text = NumberUtil.formatNumberNew(topicItem.giftBeans)
        binding.mTopicDescTv.text = topicItem.announce
    }
}
