/*
 * Fills one room menu entry from a RoomMenuBean by setting its icon resource, its title and the
 * red tip dot.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMenuBinding
import `in`.lanrelin.liveher.model.RoomMenuBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomMenuHolder(p: ViewGroup): BaseViewHolder<RoomMenuBean>(p, R.layout.item_room_menu) {
    override fun setData(data: RoomMenuBean) {
        val binding = ItemRoomMenuBinding.bind(itemView)
        binding.imgMenuIcon.setImageResource(data.icon)
        binding.txtMenuName.setText(data.title)
        // The dot is set to GONE, not left unchanged, when showRed is false, so a recycled row
        // never keeps a dot from an earlier item.
        binding.viewRedTip.visibility = if(data.showRed) View.VISIBLE else View.GONE
    }
}
