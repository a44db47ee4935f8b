/*
 * The games on the social page. With more than five games the list ends in a fold row (added by
 * the page), drawn by SocialGameFoldHolder; a tap on it flips the fold state and hands the new
 * state to onFoldChange.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.ui.holder.SocialGameFoldHolder
import `in`.lanrelin.liveher.ui.holder.SocialGameHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class SocialGameAdapter(context: Context, val onFoldChange: (Boolean) -> Unit) : RecyclerArrayAdapter<DiscoverGameItemBean>(context) {

    override fun getViewType(position: Int): Int =
        if (getItem(position).itemType == DiscoverGameItemBean.FOLD_ITEM_TYPE) FOLD_VIEW_TYPE else 0

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (viewType == FOLD_VIEW_TYPE) SocialGameFoldHolder(parent!!, onFoldChange) else SocialGameHolder(parent!!)
    }

    companion object {
        private const val FOLD_VIEW_TYPE = 1
    }
}
