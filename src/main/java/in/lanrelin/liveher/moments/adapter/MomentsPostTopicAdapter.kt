/*
 * The topics the user posted under lately, as small chips under the post's text; a tap picks one.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ItemMomentsTopicChipBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class MomentsPostTopicAdapter(context: Context) : RecyclerArrayAdapter<TopicItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : BaseViewHolder<TopicItem>(parent, R.layout.item_moments_topic_chip) {
            override fun setData(data: TopicItem) {
                ItemMomentsTopicChipBinding.bind(itemView).txtTopicChip.text = "#" + data.name
            }
        }
}
