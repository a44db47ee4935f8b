/*
 * Topics to pick for a moment: avatar, name and description, the picked one checked.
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

class MomentsTopicAdapter(context: Context) : RecyclerArrayAdapter<TopicItem>(context) {

    /** id of the picked topic, 0 none */
    var selectRid: Int = 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<TopicItem>(parent) { binding, data, holder ->
            binding.imgRowAvatar.loadImage(data.head, holder.itemView.context) { placeholder(R.drawable.ic_create_topic) }
            binding.txtRowTitle.text = data.name
            binding.txtRowSubtitle.visibility = View.VISIBLE
            binding.txtRowSubtitle.text = data.announce
            binding.imgRowCheck.visibility = if (data.topicRid == selectRid && selectRid != 0) View.VISIBLE else View.GONE
            binding.imgRowCheck.setImageResource(R.drawable.social_check)
        }
}
