/*
 * Binds a RoomEvents row to a title label that is chosen from its holderRes code.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomMineEventsTimeBinding
import `in`.lanrelin.liveher.model.response.RoomEvents
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomTimeEventsTimeHolder(p: ViewGroup) :
    BaseViewHolder<RoomEvents>(p, R.layout.item_room_mine_events_time) {
    override fun setData(data: RoomEvents) {
        // The binding is rebuilt from itemView on every call. Codes 1 to 4 each pick a string
        // resource; for example, holderRes 4 gives party_cumulative_winnings. Any other code sets
        // the text to empty, so a recycled row shows no old title.
        ItemRoomMineEventsTimeBinding.bind(itemView).txtTime.text = when (data.holderRes) {
            3 -> context.getString(R.string.party_desc_title)
            1 -> context.getString(R.string.party_rule_title)
            2 -> context.getString(R.string.party_game_title)
            4 -> context.getString(R.string.party_cumulative_winnings)
            else -> ""
        }
    }
}
