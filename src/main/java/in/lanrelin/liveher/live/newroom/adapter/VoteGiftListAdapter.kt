/*
 * The gifts a gift vote can count.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.response.VoteGift

class VoteGiftListAdapter(context: Context) : RecyclerArrayAdapter<VoteGift>(context) {
    /**
     * Every gift, whatever its view type, is drawn by VoteGiftListHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = VoteGiftListHolder(parent)
}
