/*
 * A topic in the row of topics above the moments feed: its picture and name; a tap calls click
 * with the topic.
 */
package `in`.lanrelin.liveher.moments.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.moments.databinding.ItemMomentTopicBinding
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class MomentTopicHolder(parent: ViewGroup, val click: (TopicItem) -> Unit) :
    BaseViewHolder<TopicItem>(parent, R.layout.item_moment_topic) {

    override fun setData(data: TopicItem) {
        ItemMomentTopicBinding.bind(itemView).apply {
            imgTopicHead.loadImage(data.head, context) { placeholder(R.drawable.ic_create_topic) }
            txtTopicName.text = "#" + data.name
        }
        itemView.setOnClickListener { click(data) }
    }
}
