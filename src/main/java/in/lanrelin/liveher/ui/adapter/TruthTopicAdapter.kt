/*
 * The chosen truth-or-dare topics; the close button of a row hands its topic to closeClick.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.ui.holder.TruthTopicHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class TruthTopicAdapter(context: Context, val closeClick: (TruthDareTopic) -> Unit) : RecyclerArrayAdapter<TruthDareTopic>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return TruthTopicHolder(parent!!, closeClick)
    }
}
