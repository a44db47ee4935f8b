/*
 * The activity icon of a Sud game running in the room, labelled with the game's name.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomActivityIconBinding
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

/**
 * Binds a Sud game entry with the fixed game drawable, a label chosen by the bean's gameType, and
 * no red dot.
 */
class RoomSudIconHolder(parent: ViewGroup) :
    BaseViewHolder<RoomActivityIconBean>(parent, R.layout.item_room_activity_icon) {

    override fun setData(data: RoomActivityIconBean?) {
        if (data !is RoomSudIconBean) return
        val binding = ItemRoomActivityIconBinding.bind(itemView)
        binding.imgIcon.setImageResource(R.drawable.ic_room_game_entry)
        binding.txtLabel.setText(
            when (data.gameType) {
                GAME_LUDO -> R.string.room_game_ludo
                GAME_UMO -> R.string.room_game_umo
                GAME_DOMINO -> R.string.room_game_domino
                GAME_SPY -> R.string.room_game_spy
                GAME_JACKAROO -> R.string.room_game_jackaroo
                else -> R.string.room_game_other
            }
        )
        // The dot is hidden on every bind, because a recycled view from another icon type may have
        // shown it.
        binding.viewRed.visibility = android.view.View.GONE
    }

    /**
     * The gameType codes that setData maps to their labels. Each value is distinct, so the order
     * of the when branches does not matter.
     */
    companion object {
        const val GAME_LUDO = 2
        const val GAME_UMO = 3
        const val GAME_DOMINO = 5
        const val GAME_JACKAROO = 8
        const val GAME_SPY = 10
    }
}
