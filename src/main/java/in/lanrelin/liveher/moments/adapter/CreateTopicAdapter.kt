/*
 * The kinds of topic offered when a topic is created, one name a row.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.moments.model.TopicType
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class CreateTopicAdapter(context: Context) : RecyclerArrayAdapter<TopicType>(context) {

    /**
     * A creation row shows only the type's name. The shared row's avatar is hidden and no click
     * listener is set here.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        MomentsRowHolder<TopicType>(parent) { binding, data, _ ->
            binding.imgRowAvatar.visibility = View.GONE
            // name is the only TopicType field these rows read.
            binding.txtRowTitle.text = data.name
        }
}
