/*
 * Binds a Tag's text into txtTag and sets the view's selected state from data.select, so any
 * state-based styling on txtTag follows whether the tag is chosen.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomTagBinding
import `in`.lanrelin.liveher.model.response.Tag
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomTagHolder(p: ViewGroup) : BaseViewHolder<Tag>(p, R.layout.item_room_tag) {

    override fun setData(data: Tag) {
        val binding = ItemRoomTagBinding.bind(itemView)

        binding.txtTag.text = data.tag
        binding.txtTag.isSelected = data.select
    }
}
