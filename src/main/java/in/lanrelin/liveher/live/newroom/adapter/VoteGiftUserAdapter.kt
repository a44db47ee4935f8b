/*
 * The users chosen for a gift vote; the last entry (an empty aid) is the add button.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.response.VoteUser

class VoteGiftUserAdapter(context: Context, private val inner: InnerItemOnclickListener<VoteUser>) :
    RecyclerArrayAdapter<VoteUser>(context) {

    /**
     * An entry with a null or empty aid, or a position with no item, is drawn as the add button
     * wherever it sits; any entry with an aid is a chosen user.
     */
    override fun getViewType(position: Int): Int =
        if (getItem(position)?.aid.isNullOrEmpty()) TYPE_ADD else TYPE_USER

    /**
     * Both holders get the same listener, so taps on the add button and on users arrive at one
     * place.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == TYPE_ADD) VoteGiftUserAddHolder(parent, inner) else VoteGiftUserHolder(parent, inner)

    companion object {
        private const val TYPE_USER = 0
        private const val TYPE_ADD = 1
    }
}
