/*
 * Binds one row of the game-over player list by wrapping the item view in an ItemUserInfoBinding.
 */
package com.brarimex.game.whoisspy.dialog

import android.view.ViewGroup
import com.brarimex.game.databinding.ItemUserInfoBinding
import `in`.lanrelin.liveher.model.WhoIsSpyGameOverPlayerInfo
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class WhoIsSpyGameOverUserHolder(
    parent: ViewGroup, private val dialog: WhoIsSpyGameOverDialog, layoutId: Int
) : BaseViewHolder<WhoIsSpyGameOverPlayerInfo>(parent, layoutId) {
    override fun setData(data: WhoIsSpyGameOverPlayerInfo) {
        val binding = ItemUserInfoBinding.bind(itemView)
        // The row's fields are filled by the owning dialog's setData, so changes to the row's
        // content belong there.
        dialog.setData(binding, data)
    }
}
