/*
 * The activity icon of a game of the room, with the game's own picture.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomActivityIconBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomGameIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Binds a game entry of the activity icon list. It shows the bean's own picture when there is one,
 * and never shows a label or red dot.
 */
class RoomGameIconHolder(parent: ViewGroup) :
    BaseViewHolder<RoomActivityIconBean>(parent, R.layout.item_room_activity_icon) {

    override fun setData(data: RoomActivityIconBean?) {
        if (data !is RoomGameIconBean) return
        val binding = ItemRoomActivityIconBinding.bind(itemView)
        // An empty icon URL falls back to the bundled game drawable instead of loading nothing.
        if (data.icon.isNotEmpty()) {
            binding.imgIcon.loadImage(data.icon, context)
        } else {
            binding.imgIcon.setImageResource(R.drawable.ic_room_game_entry)
        }
        // The label and dot are cleared on every bind. Other icon holders share this layout and
        // set them, so a recycled view could otherwise keep them.
        binding.txtLabel.text = ""
        binding.viewRed.visibility = View.GONE
    }
}
