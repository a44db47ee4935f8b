/*
 * Binds a follower entry into a list row. It sets a highlight background for new entries, the head
 * with its mic frame, the tycoon badge from vipMedal, and the name with gender styling. The about
 * line falls back to a default introduction. The follow button's icon comes from followStatus, and
 * its clicks are forwarded with the position and button view to the shared listener.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListFriendsFollowingFollowersBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MyFollowerHolder(p: ViewGroup,
                       val innerListener: InnerItemOnclickListener<FriendFollowingFollowerBean>) : BaseViewHolder<FriendFollowingFollowerBean>(p, R.layout.item_list_friends_following_followers) {
    override fun setData(data: FriendFollowingFollowerBean) = with(ItemListFriendsFollowingFollowersBinding.bind(itemView)){
        // isNews equal to 1 uses the fixed color from getColor and any other value sets white, so
        // a reused row never keeps an earlier highlight.
        imgLikesItemBg.setBackgroundColor(if (data.isNews == 1) getColor(0xFA9D32) else ColorUtils.getColor(R.color.white))
        imgLikesItemHead.load(data.micFrame, data.head)
        imgLikesItemBadge.setTycoon(data.vipMedal)

        txtLikesItemName.run {
            text = data.name
            setGender(data.gender)
        }
        // An empty desc shows the default introduction string; non-empty text is shown as is.
        txtLikeItemAbout.text = data.desc.ifEmpty { context.getString(R.string.mine_default_introduction) }

        imgFollow.setOnClickListenerDebounced { innerListener.innerClick(bindingAdapterPosition, data, imgFollow) }
        // followStatus 1 shows the done icon and 3 the greater-than icon; every other value, such
        // as 0 or 2, shows the plain follow icon.
        imgFollow.setImageResource(when(data.followStatus) {
            1 -> R.drawable.icon_follow_done
            3 -> R.drawable.icon_main_page_follow_greater_than
            else -> R.drawable.icon_main_page_follow
        })


    }
}
