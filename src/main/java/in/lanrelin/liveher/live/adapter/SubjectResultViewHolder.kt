/*
 * Shows one option of a subject (non-gift) vote result as its text and vote count;
 * RoomVoteResultHolder creates it for every row when the vote type is not 0.
 */
package `in`.lanrelin.liveher.live.adapter

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.RoomVoteResultItemBinding
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class SubjectResultViewHolder(parent:ViewGroup):BaseViewHolder<OptionItem>(parent,R.layout.room_vote_result_item) {
    override fun setData(data: OptionItem) {
        with(RoomVoteResultItemBinding.bind(itemView)){
            mContentText.text=data.optionContent
            mNum.text=data.votesNum.toString()
        }
    }
}
