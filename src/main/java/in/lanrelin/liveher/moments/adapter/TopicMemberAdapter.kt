/*
 * The members of a topic: a member row with a menu for the ones the viewer may act on, or for
 * blocked users a row with an unblock button; both call menuClick with the member.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.moments.holder.TopicMemberBlockHolder
import `in`.lanrelin.liveher.moments.holder.TopicMemberHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

class TopicMemberAdapter(
    context: Context,
    val menuClick: (TopicProfileApi.TopicMember) -> Unit
) : RecyclerArrayAdapter<TopicProfileApi.TopicMember>(context) {

    override fun getViewType(position: Int): Int = if (getItem(position)?.role == BLOCKED) BLOCKED else 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == BLOCKED) TopicMemberBlockHolder(parent, menuClick) else TopicMemberHolder(parent, menuClick)

    companion object {
        const val BLOCKED = 4
    }
}
