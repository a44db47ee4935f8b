/*
 * The visitors of the user's page, one VisitorListHolder per visitor.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.VisitorListBean
import `in`.lanrelin.liveher.ui.holder.VisitorListHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored and each VisitorListBean item gets a
 * VisitorListHolder.
 */
class VisitorListAdapter(context: Context) : RecyclerArrayAdapter<VisitorListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // The parent arrives nullable from the base signature; !! throws if it is null rather than
        // creating a holder.
        return VisitorListHolder(parent!!)
    }
}
