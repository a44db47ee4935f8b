/*
 * Binds a friend request row with the sender's head, badge, gendered name, message and formatted
 * time. opt_type decides whether the row shows accept and reject buttons or a status text. Each
 * button passes the data position, bean and tapped view to the listener and then logs a
 * friend_click event. The event carries the request's aid and rid and a type number that tells the
 * two buttons apart.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemListNewfriendsBinding
import `in`.lanrelin.liveher.expansion.setGender
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.FriendBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.DateUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class NewFriendsHolder(p: ViewGroup,
                       val listener: InnerItemOnclickListener<FriendBean>) : BaseViewHolder<FriendBean>(p, R.layout.item_list_newfriends) {
    override fun setData(data: FriendBean) = with(ItemListNewfriendsBinding.bind(itemView)) {
        imgLikesItemHead.load(data.micFrame, data.head)
        imgLikesItemBadge.setTycoon(data.vipMedal)
        txtLikesItemName.run {
            text = data.name
            setGender(data.gender)
        }
        txtLikeItemMsg.text = data.msg
        // ctime is treated as seconds and scaled to milliseconds, so 1000 becomes 1,000,000. The
        // Long literal keeps the product in Long so large values do not overflow Int.
        txtLikeItemTime.text = DateUtils.getFormatTimeForString(data.ctime * 1000L)

        // opt_type 0 means still pending, so both buttons show and the status hides. Any non-zero
        // value hides the buttons and shows the status.
        ivItemAccept.visibility = if (data.opt_type == 0) View.VISIBLE else View.GONE
        ivItemReject.visibility = if (data.opt_type == 0) View.VISIBLE else View.GONE
        txtStatus.run {
            this.visibility = if (data.opt_type != 0) View.VISIBLE else View.GONE
            // opt_type 1 shows the disagree text; every other value, including 0 while the view is
            // hidden, sets the follow text.
            setText(if (data.opt_type == 1) R.string.txt_disagree else R.string.have_follow)
        }


        // These buttons pass dataPosition rather than bindingAdapterPosition. The listener runs
        // first, then the event is logged with type 3 for accept.
        ivItemAccept.setOnClickListenerDebounced {
            listener.innerClick(dataPosition, data, ivItemAccept)
            Count.getInstance().onEventV2("friend_click", mapOf(
                    "friend_click_uid" to data.aid,
                    "friend_click_rid" to data.rid,
                    "friend_click_type" to 3
            ))
        }
        // Same order as accept, but the event is logged with type 4 for reject.
        ivItemReject.setOnClickListenerDebounced {
            listener.innerClick(dataPosition, data, ivItemReject)
            Count.getInstance().onEventV2("friend_click", mapOf(
                    "friend_click_uid" to data.aid,
                    "friend_click_rid" to data.rid,
                    "friend_click_type" to 4
            ))
        }
    }
}
