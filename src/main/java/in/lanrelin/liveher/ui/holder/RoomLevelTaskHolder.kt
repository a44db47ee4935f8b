/*
 * Binds one room level task into a row showing its icon, its element text, and its exp and per
 * values.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomLevelTaskBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.LevelTask
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomLevelTaskHolder(p: ViewGroup) :
    BaseViewHolder<LevelTask>(p, R.layout.item_room_level_task) {
    override fun setData(data: LevelTask) {
        super.setData(data)
        val binding = ItemRoomLevelTaskBinding.bind(itemView)
        binding.imgIcon.loadImage(data.icon, context)
        binding.txtName.text = data.element
        // exp and per go straight into the text views with no formatting.
        binding.txtExp.text = data.exp
        binding.txtPer.text = data.per
    }
}
