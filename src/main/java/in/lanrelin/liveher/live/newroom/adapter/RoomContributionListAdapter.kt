/*
 * The room's contribution ranking.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.response.Contribution

class RoomContributionListAdapter(context: Context) : RecyclerArrayAdapter<Contribution>(context) {
    /**
     * The adapter has a single view type, so every ranking row is built as a
     * RoomContributionListHolder on the given parent.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = RoomContributionListHolder(parent)
}
