/*
 * Binds a topic member row with avatar, name with gender styling, VIP medal, an optional role
 * badge and an optional menu button whose tap passes the member to the caller's callback. Both
 * optional views have their visibility recomputed on every setData, so a recycled row never keeps
 * the state of the member it showed before.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import `in`.lanrelin.liveher.expansion.loadHead
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.databinding.HolderItemTopicMemberBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TopicMemberHolder(p: ViewGroup, val menuClick: (TopicProfileApi.TopicMember) -> Unit) : BaseViewHolder<TopicProfileApi.TopicMember>(p, R.layout.holder_item_topic_member) {

    override fun setData(data: TopicProfileApi.TopicMember) {
        val binding = HolderItemTopicMemberBinding.bind(itemView)
        binding.mAvatarView.loadHead(data.head, context)
        binding.mUserNameTv.text = data.name
        binding.mUserNameTv.setGender(data.gender)
        binding.mVipImage.setTycoon(data.vipMedal)
        // The menu is only offered to members whose own role outranks the shown member
        binding.mMenuIv.isVisible = data.selfRole != 0 && data.selfRole < data.role
        binding.mMenuIv.setOnClickListenerDebounced {
            menuClick.invoke(data)
        }
        val roleRes = data.roleRes
        binding.mTopicRoleView.setImageResource(roleRes)
        // A roleRes of 0 means there is no badge, so the view is hidden.
        binding.mTopicRoleView.isVisible = roleRes != 0
    }

}
