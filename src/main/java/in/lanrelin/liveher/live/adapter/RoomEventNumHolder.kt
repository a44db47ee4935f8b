/*
 * The activity icon of the room's events, with the number of events to come.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomActivityIconBinding
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomEventNumBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Binds a RoomEventNumBean entry of the activity icon list. The holder is typed for any
 * RoomActivityIconBean, so it checks the subtype before it touches the views.
 */
class RoomEventNumHolder(parent: ViewGroup, private val mContext: Context) :
    BaseViewHolder<RoomActivityIconBean>(parent, R.layout.item_room_activity_icon) {

    override fun setData(data: RoomActivityIconBean?) {
        // A null bean, or any other subtype, returns at once and leaves the recycled view exactly
        // as its previous bind left it.
        if (data !is RoomEventNumBean) return
        val binding = ItemRoomActivityIconBinding.bind(itemView)
        binding.imgIcon.setImageResource(R.drawable.ic_room_event_entry)
        // A positive num fills the counting string, so num 3 puts 3 into room_events_count. Zero
        // or a negative num falls back to the plain room_events_label.
        binding.txtLabel.text = if (data.num > 0) mContext.getString(R.string.room_events_count, data.num) else mContext.getString(R.string.room_events_label)
        // The red dot uses the same num > 0 test as the label, so the dot and the count always
        // appear and vanish together.
        binding.viewRed.visibility = if (data.num > 0) View.VISIBLE else View.GONE
    }
}
