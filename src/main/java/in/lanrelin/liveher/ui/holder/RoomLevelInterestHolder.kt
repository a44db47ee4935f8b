/*
 * Binds one room level benefit into a row with its icon and name. The name's enabled state follows
 * the item's check flag.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomLevelInterestBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.RoomLevelData
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomLevelInterestHolder(p: ViewGroup) :
    BaseViewHolder<RoomLevelData>(p, R.layout.item_room_level_interest) {
    override fun setData(data: RoomLevelData) {
        super.setData(data)
        val binding = ItemRoomLevelInterestBinding.bind(itemView)
        binding.imgIcon.loadImage(data.icon, context)
        binding.txtName.setText(data.name)
        // txtName is enabled only while check is true, so styling that depends on the view's state
        // can tell checked entries from unchecked ones.
        binding.txtName.isEnabled = data.check
    }
}
