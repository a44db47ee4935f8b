/*
 * Renders a heading row in the past-events list. It reuses RoomEvents as its item type but reads
 * only the item's precomputed holderText.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomPastEventsTimeBinding
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomPastEventsTimeHolder(p: ViewGroup) : BaseViewHolder<RoomEvents>(p, R.layout.item_room_past_events_time) {

    override fun setData(data: RoomEvents) = ItemRoomPastEventsTimeBinding.bind(itemView).run {
        txtTime.text = data.holderText
    }
}
