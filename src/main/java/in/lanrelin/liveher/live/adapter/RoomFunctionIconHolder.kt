/*
 * The activity icon that opens the room's function center; a red dot marks something new in it.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomActivityIconBinding
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomFunctionIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Binds the function center entry of the activity icon list. The icon and label are fixed, and
 * only the red dot varies.
 */
class RoomFunctionIconHolder(parent: ViewGroup) :
    BaseViewHolder<RoomActivityIconBean>(parent, R.layout.item_room_activity_icon) {

    override fun setData(data: RoomActivityIconBean?) {
        // A null bean, or any other RoomActivityIconBean subtype, returns without binding
        // anything.
        if (data !is RoomFunctionIconBean) return
        val binding = ItemRoomActivityIconBinding.bind(itemView)
        binding.imgIcon.setImageResource(R.drawable.ic_room_function_entry)
        binding.txtLabel.setText(R.string.room_function_center)
        // Only showRed drives the dot. GONE, rather than INVISIBLE, also frees the space the dot
        // takes.
        binding.viewRed.visibility = if (data.showRed) View.VISIBLE else View.GONE
    }
}
