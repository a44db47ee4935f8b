/*
 * The rows of the room action records, one RoomRecordHolder per record.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.RoomRecordData
import `in`.lanrelin.liveher.ui.holder.RoomRecordHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored and each RoomRecordData item gets a
 * RoomRecordHolder built against the given parent.
 */
class RoomRecordAdapter(context: Context) : RecyclerArrayAdapter<RoomRecordData>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // !! turns a null parent into a NullPointerException instead of returning a holder.
        return RoomRecordHolder(parent!!)
    }
}
