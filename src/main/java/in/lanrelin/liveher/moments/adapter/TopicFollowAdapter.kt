/*
 * Topics in a topic list (search results, recommendations), one TopicRelatedHolder each.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.holder.TopicRelatedHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Shows each TopicItem in a TopicRelatedHolder, the same holder RelatedTopicAdapter uses, so both
 * lists draw their topics alike.
 */
class TopicFollowAdapter(context: Context) : RecyclerArrayAdapter<TopicItem>(context) {

    /**
     * viewType is ignored, so every row, whatever its position, is a new TopicRelatedHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = TopicRelatedHolder(parent)
}
