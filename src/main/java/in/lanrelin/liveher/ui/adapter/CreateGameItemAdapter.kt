/*
 * The games a room can switch to, one CreateGameItemHolder per game.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.RoomGameData
import `in`.lanrelin.liveher.ui.holder.CreateGameItemHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * There is only one view type, so every game gets a CreateGameItemHolder whatever its data.
 */
class CreateGameItemAdapter(context: Context) : RecyclerArrayAdapter<RoomGameData>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // If parent is null, the not-null assertion throws a NullPointerException.
        return CreateGameItemHolder(parent!!)
    }
}
