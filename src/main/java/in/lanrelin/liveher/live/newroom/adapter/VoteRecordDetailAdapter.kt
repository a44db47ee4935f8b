/*
 * The options of a finished vote with their counts: type 1 a gift vote (one row per user),
 * any other a question (one row per answer). mTotalVoteNum is the votes of all options, for the
 * share of each.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.content.Context
import android.view.ViewGroup

import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import `in`.lanrelin.liveher.model.response.VoteData

class VoteRecordDetailAdapter(context: Context, private val type: Int) : RecyclerArrayAdapter<VoteData>(context) {

    var mTotalVoteNum: Int = 0

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (type == 1) VoteRecordGiftListHolder(parent) else VoteRecordQAListHolder(parent)
}
