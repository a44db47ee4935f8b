/*
 * Shows a RoomEvents row using only the item_room_mine_events_line layout. setData ignores its
 * data, so the row looks the same for every item.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomTimeEventsLineHolder(p: ViewGroup) :
    BaseViewHolder<RoomEvents>(p, R.layout.item_room_mine_events_line) {
    override fun setData(data: RoomEvents) {
    }
}
