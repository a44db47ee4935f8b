/*
 * Binds one VoteUser into a row of the vote-gift user picker: the avatar with its mic frame, the
 * vip badge, level, badge, name, gender and age, a checkbox driven by the item's select flag, a
 * role icon and a mic indicator. setData runs on every bind and sets every view each time, so a
 * recycled row never keeps the previous user's state. Tapping the avatar opens that user's home
 * page through LoginManager.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomGiftVoteUserListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteGiftFriendHolder(p: ViewGroup) :
    BaseViewHolder<VoteUser>(p, R.layout.item_room_gift_vote_user_list) {

    override fun setData(data: VoteUser) {
        // bind wraps the already inflated itemView instead of inflating a new layout.
        with(ItemRoomGiftVoteUserListBinding.bind(itemView)) {
            imgOnlineuserItemHead.load(data.micFrame, data.head)
            // The listener is replaced on each bind, so a tap always uses the aid of the user
            // currently shown.
            imgOnlineuserItemHead.setOnClickListenerDebounced {
                LoginManager.getInstance().goHomePage(data.aid)
            }
            imgOnlineuserItemBadge.setTycoon(data.vipMedal)
            ulvOnlineuserLevel.setLevel(data.ulvl)
            bvOnlineuserBadge.set(data.badge)
            txtOnlineuserItemName.text = data.name
            gavOnlineuserGenderage.set(data.gender, data.age.toString())
            // The checkbox only mirrors data.select; nothing in this holder writes a toggle back
            // to the item.
            checkbox.isChecked = data.select
            // Role badge; unknown roles hide it
            when (data.newRole) {
                // Each branch sets visibility explicitly because rows are recycled: a row last
                // bound with role 1 and then rebound with role 0 must hide the icon it showed
                // before.
                1 -> {
                    imgOnlineuserRole.setImageResource(R.drawable.room_identity_anchor)
                    imgOnlineuserRole.visibility = View.VISIBLE
                }
                2 -> {
                    imgOnlineuserRole.setImageResource(R.drawable.live_admin)
                    imgOnlineuserRole.visibility = View.VISIBLE
                }
                3 -> {
                    imgOnlineuserRole.setImageResource(R.drawable.live_manager)
                    imgOnlineuserRole.visibility = View.VISIBLE
                }
                4 -> {
                    imgOnlineuserRole.setImageResource(R.drawable.live_guest)
                    imgOnlineuserRole.visibility = View.VISIBLE
                }
                else -> imgOnlineuserRole.visibility = View.GONE
            }
            // Mic state is read from RoomBizV2 at bind time rather than from the item, so the
            // indicator only changes when the row is rebound.
            imgOnlineuserMic.visibility =
                if (RoomBizV2.getInstance().isMicOn(data.aid)) View.VISIBLE else View.GONE
        }
    }

}
