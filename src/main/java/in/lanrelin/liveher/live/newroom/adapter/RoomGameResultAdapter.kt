/*
 * The players of a finished game: type 1 the winners' view, 2 a loss, 3 a draw.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.brarimex.game.domino.model.DominoGameOverPlayerInfo

class RoomGameResultAdapter(context: Context, private val type: Int) :
    RecyclerArrayAdapter<DominoGameOverPlayerInfo>(context) {

    /**
     * The holder follows the adapter's type, not viewType, so all rows of one adapter share a
     * look. Type 1, and any value other than 2 or 3, gets RoomGameResultHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (type) {
        2 -> RoomGameResultLossHolder(parent)
        3 -> RoomGameDrawHolder(parent)
        else -> RoomGameResultHolder(parent)
    }
}
