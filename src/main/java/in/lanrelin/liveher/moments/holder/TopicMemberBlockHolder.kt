/*
 * Binds one topic member's avatar, name with gender styling and VIP medal into a blocked-member
 * row, and passes the whole member back to the caller's callback when its unblock button is
 * tapped. The holder keeps no state of its own, and every setData call rebinds the recycled view
 * from scratch.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.HolderItemTopicMemberBlockBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TopicMemberBlockHolder(p: ViewGroup, val menuClick: (TopicProfileApi.TopicMember) -> Unit) : BaseViewHolder<TopicProfileApi.TopicMember>(p, R.layout.holder_item_topic_member_block) {
    override fun setData(data: TopicProfileApi.TopicMember) {
        val binding = HolderItemTopicMemberBlockBinding.bind(itemView)
        binding.mAvatarView.loadHead(data.head, context)
        binding.mUserNameTv.text = data.name
        binding.mUserNameTv.setGender(data.gender)
        binding.mVipImage.setTycoon(data.vipMedal)
        binding.mUnblockTv.toRoundRect(getDp(8))
        // The lambda captures this call's data, so the callback receives exactly the member object
        // passed to setData.
        binding.mUnblockTv.setOnClickListenerDebounced {
            menuClick.invoke(data)
        }
    }
}
