/*
 * The rewards of the room rocket; a tap on a reward's preview hands it to previewListener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.live.Rewards
import `in`.lanrelin.liveher.ui.holder.RoomRocketV2AwardHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class RoomRocketV2AwardAdapter(context: Context, val previewListener: (Rewards) -> Unit) : RecyclerArrayAdapter<Rewards>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return RoomRocketV2AwardHolder(parent!!, previewListener, context)
    }
}
