/*
 * Binds one mic-apply entry: framed avatar, tycoon medal, level, badges, name, and gender with
 * age. It adds an invite button that only admins see, and a marker on the current user's own row.
 */
package `in`.lanrelin.liveher.ui.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMicApplyListBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ApplyActor
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomMicApplyListHolder(p: ViewGroup, private var admin: Boolean, val innerItemOnclickListener: InnerItemOnclickListener<ApplyActor>) : BaseViewHolder<ApplyActor>(p, R.layout.item_room_mic_apply_list) {

    override fun setData(data: ApplyActor) = ItemRoomMicApplyListBinding.bind(itemView).run {
        imgOnlineuserItemHead.load(data.micFrame, data.head)
        imgOnlineuserItemBadge.setTycoon(data.vipMedal)
        ulvOnlineuserLevel.setLevel(data.userLevel)
        bvOnlineuserBadge.set(data.badgeList)
        txtOnlineuserItemName.text = data.name
        // Age is converted to text before being handed to the gender-age view.
        gavOnlineuserGenderage.set(data.gender, data.age.toString())

        imgInvite.run {
            visibility = if (admin) View.VISIBLE else View.GONE
            // The debounced listener is attached even when the button is hidden.
            // bindingAdapterPosition is read at click time, so it gives the row's position then,
            // and the clicked view is passed back with the data.
            setOnClickListenerDebounced {
                innerItemOnclickListener.innerClick(bindingAdapterPosition, data, imgInvite)
            }
        }

        // The ids are compared with TextUtils.equals, which accepts null on either side.
        viewSelf.visibility = if (TextUtils.equals(data.aid, RoomBizV2.getInstance().myUid)) View.VISIBLE else View.GONE
    }
}
