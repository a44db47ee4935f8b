/*
 * The tiles of the room's function center. Tiles with a label use the labelled layout.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.PlayCenterBean

class FunCenterAdapter(context: Context) : RecyclerArrayAdapter<PlayCenterBean>(context) {

    /**
     * A tile whose labelName is null or empty, or a position with no item, takes the plain layout;
     * any tile with label text takes the labelled one.
     */
    override fun getViewType(position: Int): Int =
        if (getItem(position)?.labelName.isNullOrEmpty()) TYPE_PLAIN else TYPE_LABEL

    /**
     * Only TYPE_LABEL gets FunCenter1Holder; every other view type falls back to FunCenterHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == TYPE_LABEL) FunCenter1Holder(parent) else FunCenterHolder(parent)

    companion object {
        private const val TYPE_PLAIN = 0
        private const val TYPE_LABEL = 1
    }
}
