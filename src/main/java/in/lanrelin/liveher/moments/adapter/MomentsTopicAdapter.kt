/*
 * Topics to pick for a moment: the topic's name, the head row reading "no topic", the picked
 * row checked.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.MomentsTopic
import `in`.lanrelin.liveher.moments.R
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Fills the shared MomentsRowHolder row for each topic with the fixed topic icon. The type 0 entry
 * is titled with the no-topic string and has no subtitle; every other entry shows its topic name
 * and its moment count. The check mark appears only on entries with isSelect set.
 */
class MomentsTopicAdapter(context: Context) : RecyclerArrayAdapter<MomentsTopic>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<MomentsTopic>(parent) { binding, data, holder ->
            binding.imgRowAvatar.setImageResource(R.drawable.ic_create_topic)
            binding.txtRowTitle.text =
                if (data.type == 0) holder.itemView.context.getString(R.string.post_no_topic) else data.topic
            // MomentsRowHolder hides the subtitle before each fill, so topics other than type 0
            // must turn it back on here.
            binding.txtRowSubtitle.visibility = if (data.type == 0) View.GONE else View.VISIBLE
            binding.txtRowSubtitle.text = data.momentNum.toString()
            binding.imgRowCheck.visibility = if (data.isSelect) View.VISIBLE else View.GONE
            binding.imgRowCheck.setImageResource(R.drawable.social_check)
        }
}
