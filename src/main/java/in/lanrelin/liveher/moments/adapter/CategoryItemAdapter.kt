/*
 * The topics of a topic-square category: avatar, name and follower count, with a follow button
 * that calls followClick with the topic.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.TopicItem
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class CategoryItemAdapter(
    context: Context,
    val followClick: (TopicItem) -> Unit
) : RecyclerArrayAdapter<TopicItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<TopicItem>(parent) { binding, data, holder ->
            val context = holder.itemView.context
            binding.imgRowAvatar.loadImage(data.head, context) { placeholder(R.drawable.ic_create_topic) }
            binding.txtRowTitle.text = data.name
            binding.txtRowSubtitle.visibility = View.VISIBLE
            // The follower count goes into the topic_followers string as text, so 25 followers
            // fills the template with "25".
            binding.txtRowSubtitle.text = context.getString(R.string.topic_followers, data.followers.toString())
            binding.txtRowAction.visibility = View.VISIBLE
            // The label follows isFollow(): following for a followed topic, follow otherwise. It
            // changes only when the row is bound again.
            binding.txtRowAction.setText(if (data.isFollow()) R.string.social_following else R.string.social_follow)
            // followClick only hands over the topic. The adapter itself changes neither the topic
            // nor the label on a tap.
            binding.txtRowAction.setOnClickListener { followClick(data) }
        }
}
