/*
 * The truth-or-dare topics to choose from, one TruthTopicChooseHolder per topic.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.TruthDareTopic
import `in`.lanrelin.liveher.ui.holder.TruthTopicChooseHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Builds one kind of row only: viewType is ignored, so every TruthDareTopic gets a
 * TruthTopicChooseHolder; unlike TruthTopicAdapter, no click callback is passed to the holder.
 */
class TruthTopicChooseAdapter(context: Context) : RecyclerArrayAdapter<TruthDareTopic>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // !! throws on a null parent instead of returning a holder.
        return TruthTopicChooseHolder(parent!!)
    }
}
