/*
 * The contributors of the room rocket ranking, one RoomRocketRankV2Holder per user.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.live.RocketRankV2
import `in`.lanrelin.liveher.ui.holder.RoomRocketRankV2Holder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored, and each RocketRankV2 item gets a
 * RoomRocketRankV2Holder.
 */
class RoomRocketRankV2Adapter(context: Context) : RecyclerArrayAdapter<RocketRankV2>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // Besides the parent, the holder receives the context the adapter was constructed with; !!
        // throws on a null parent.
        return RoomRocketRankV2Holder(parent!!, context)
    }
}
