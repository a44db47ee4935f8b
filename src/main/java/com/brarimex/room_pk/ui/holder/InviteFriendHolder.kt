/*
 * Fills one friend row of an invite list from a FriendBean. On each setData call it binds the
 * generated binding to the inflated itemView and overwrites every view, so a recycled row keeps
 * nothing from its previous item.
 */
package com.brarimex.room_pk.ui.holder

import android.view.View
import com.brarimex.room_pk.R
import com.brarimex.room_pk.databinding.ItemInviteFriendBinding
import com.brarimex.room_pk.model.FriendBean
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class InviteFriendHolder(itemView: View) : BaseViewHolder<FriendBean>(itemView) {

    override fun setData(data: FriendBean) {
        val binding = ItemInviteFriendBinding.bind(itemView)
        binding.run {
            txtInvitefirendItemName.text = data.name
            imgInvitefirendItemBadge.setTycoon(data.vipMedal)
            imgInvitefirendItemHead.loadImage(data.head, context) {
                circleCrop(); placeholder(R.drawable.avatar_nor)
            }
            gavInvitefirendItemGenderage.set(data.gender, data.age)
            ulvInvitefirendItemLevel.setLevel(data.ulvl)

            // The icon is chosen by drawable entry name through an android.resource URI. For
            // example, sstatus 2 gives videochat_busy, and any value outside 1 to 5, including 0,
            // falls back to videochat_offline.
            imgInvitefirendItemStates.loadImage(
                "android.resource://${context.packageName}/drawable/" + when (data.sstatus) {
                    1 -> "videochat_online"
                    2 -> "videochat_busy"
                    3 -> "videochat_own_room"
                    4 -> "videochat_in_room"
                    5 -> "videochat_in_game"
                    else -> "videochat_offline"
                }, context
            )
            // Both selection views follow isSelect together, and GONE leaves them taking no space.
            viewInvitefriendItemSel.visibility = if (data.isSelect) View.VISIBLE else View.GONE
            imgInviteirendItemHeadsel.visibility = if (data.isSelect) View.VISIBLE else View.GONE
        }

    }
}
