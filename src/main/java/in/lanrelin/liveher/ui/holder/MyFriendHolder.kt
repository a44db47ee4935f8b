/*
 * Binds a friend entry the same way as the follower row: highlight for new entries, head with mic
 * frame, tycoon badge, gendered name and an about line with a default. It also adds a delete
 * button whose icon reflects isDel. Taps on that button go to the shared listener with the
 * position and button view.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListMyFriendsBinding
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.FriendFollowingFollowerBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MyFriendHolder(p: ViewGroup,
                     val innerListener: InnerItemOnclickListener<FriendFollowingFollowerBean>) : BaseViewHolder<FriendFollowingFollowerBean>(p, R.layout.item_list_my_friends) {
    override fun setData(data: FriendFollowingFollowerBean) = with(ItemListMyFriendsBinding.bind(itemView)){
        // isNews equal to 1 picks the fixed highlight color; every other value resets the row to
        // white.
        imgLikesItemBg.setBackgroundColor(if (data.isNews == 1) getColor(0xFA9D32) else ColorUtils.getColor(R.color.white))
        imgLikesItemHead.load(data.micFrame, data.head)
        imgLikesItemBadge.setTycoon(data.vipMedal)

        txtLikesItemName.run {
            text = data.name
            setGender(data.gender)
        }
        // An empty desc falls back to the default introduction string.
        txtLikeItemAbout.text = data.desc.ifEmpty { context.getString(R.string.mine_default_introduction) }

        // isDel 0 shows the enabled delete icon and any other value the disabled one. The click
        // below is forwarded either way.
        imgDel.setImageResource(if (data.isDel == 0) R.drawable.icon_mine_friend_del else R.drawable.icon_mine_friend_del_dis)
        imgDel.setOnClickListenerDebounced { innerListener.innerClick(bindingAdapterPosition, data, imgDel) }
    }
}
