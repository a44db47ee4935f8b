/*
 * Fills one room row of an invite list from a RoomBean, rebinding the binding to itemView on each
 * setData call and resetting every view so recycled rows carry no stale state. The room cover gets
 * an 8 dp rounded-corner crop rather than a circle.
 */
package com.brarimex.room_pk.ui.holder

import android.view.View
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ItemInviteRoomBinding
import com.brarimex.room_pk.model.RoomBean
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class InviteRoomHolder(itemView: View) : BaseViewHolder<RoomBean>(itemView) {

    override fun setData(data: RoomBean) {

        val binding = ItemInviteRoomBinding.bind(itemView)
        binding.run {
            txtInvitefirendItemName.text = data.name
            imgInvitefirendItemBadge.setTycoon(data.vipMedal)
            imgInvitefirendItemHead.loadImage(data.head, context) {
                placeholder(R.drawable.room_default_avatar)
                transform(CenterCropRoundCornerTransform(8.dp))
            }
            viewInvitefriendItemSel.visibility = if (data.isSelect) View.VISIBLE else View.GONE
            imgInviteirendItemHeadsel.visibility = if (data.isSelect) View.VISIBLE else View.GONE
            ftvFlagAnnounce.run {
                // An empty announce falls back to the localized welcome string, so the label is
                // not left empty.
                text = data.announce.ifEmpty { context.getString(R.string.pk_well_come_to_my_room) }
            }
            ftvFlagAnnounce.setFlag(data.country)
            // Only pwd equal to 1 shows the lock; 0 or any other value hides it.
            imgInviteroomLock.visibility = if (data.pwd == 1) View.VISIBLE else View.GONE
        }


    }
}
