/*
 * The tags a room can carry, one RoomTagHolder per tag.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.Tag
import `in`.lanrelin.liveher.ui.holder.RoomTagHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored and each Tag item gets a RoomTagHolder.
 */
class RoomTagAdapter(context: Context) : RecyclerArrayAdapter<Tag>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // A null parent is not handled: !! throws rather than returning a holder.
        return RoomTagHolder(parent!!)
    }
}
