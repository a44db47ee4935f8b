/*
 * The tasks that raise a room level, one RoomLevelTaskHolder per task.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.LevelTask
import `in`.lanrelin.liveher.ui.holder.RoomLevelTaskHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Keeps its LevelTask rows in the RecyclerArrayAdapter base list, and this class only picks the
 * holder.
 */
class RoomLevelTaskAdapter(context: Context) : RecyclerArrayAdapter<LevelTask>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // All task rows share one holder whatever viewType is; a null parent makes !! throw.
        return RoomLevelTaskHolder(parent!!)
    }
}
