/*
 * Topics to post a moment under: the "recently used" and "recommended" titles (itemType 1 and 2)
 * and the topics; tapping a topic calls click with its position, the topic and the row.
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

class AddTopicAdapter(
    context: Context,
    val click: (Int, TopicItem, View) -> Unit
) : RecyclerArrayAdapter<TopicItem>(context) {

    /**
     * The view type is the item's itemType, or 0 when the position has no item, so title rows and
     * topic rows get separate view types.
     */
    override fun getViewType(position: Int): Int = getItem(position)?.itemType ?: 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<TopicItem>(parent) { binding, data, holder ->
            when (data.itemType) {
                // These are title rows: itemType 1 shows the recently used title and 2 the
                // recommended one. The avatar is hidden and the click listener is cleared, so
                // tapping a title does nothing.
                1, 2 -> {
                    binding.imgRowAvatar.visibility = View.GONE
                    binding.txtRowTitle.setText(if (data.itemType == 1) R.string.social_recently_used else R.string.social_recommended)
                    holder.itemView.setOnClickListener(null)
                }
                else -> {
                    // Topic rows show the topic's head, with the create-topic picture as
                    // placeholder, then its name and its announce text as the subtitle.
                    binding.imgRowAvatar.loadImage(data.head, holder.itemView.context) { placeholder(R.drawable.ic_create_topic) }
                    binding.txtRowTitle.text = data.name
                    binding.txtRowSubtitle.visibility = View.VISIBLE
                    binding.txtRowSubtitle.text = data.announce
                    // holder.dataPosition is read inside the listener, so click gets the row's
                    // position at tap time rather than at bind time.
                    holder.itemView.setOnClickListener { click(holder.dataPosition, data, it) }
                }
            }
        }
}
