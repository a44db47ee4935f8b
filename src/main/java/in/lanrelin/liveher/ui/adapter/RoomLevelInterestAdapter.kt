/*
 * The benefits of a room level, one RoomLevelInterestHolder per benefit.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.RoomLevelData
import `in`.lanrelin.liveher.ui.holder.RoomLevelInterestHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps its RoomLevelData rows in the RecyclerArrayAdapter base list; the context only goes to
 * that base class.
 */
class RoomLevelInterestAdapter(context: Context) : RecyclerArrayAdapter<RoomLevelData>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored, so every benefit row uses RoomLevelInterestHolder; !! throws on a
        // null parent.
        return RoomLevelInterestHolder(parent!!)
    }
}
