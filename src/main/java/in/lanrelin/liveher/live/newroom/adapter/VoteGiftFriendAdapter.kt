/*
 * The users a gift vote can be about, each with its check box.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.response.VoteUser

class VoteGiftFriendAdapter(context: Context) : RecyclerArrayAdapter<VoteUser>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = VoteGiftFriendHolder(parent)
}
