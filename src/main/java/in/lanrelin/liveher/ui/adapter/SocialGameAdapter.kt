/*
 * The games on the social page. With more than five games the list ends in a fold row (added by
 * the page); a tap on it flips the fold state and hands the new state to onFoldChange.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import `in`.lanrelin.liveher.ui.holder.SocialGameHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class SocialGameAdapter(context: Context, val onFoldChange: (Boolean) -> Unit) : RecyclerArrayAdapter<DiscoverGameItemBean>(context) {

    var isFolded = true

    init {
        setOnItemClickListener { position ->
            if (count > 5 && position == count - 1) {
                isFolded = !isFolded
                onFoldChange(isFolded)
            }
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return SocialGameHolder(parent!!)
    }
}
