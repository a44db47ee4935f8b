/*
 * Binds one question option of a vote record: the option text, its vote count, and a background
 * that fills to match this option's share of all votes. The total is read from the owning
 * VoteRecordDetailAdapter's mTotalVoteNum, so it has to be set before rows bind. Without an owner
 * adapter the background is left as it was and only the text is set.
 */
package `in`.lanrelin.liveher.live.newroom.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteRecordQaListBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.model.response.VoteData
import `in`.lanrelin.liveher.widget.BackgroundProgressDrawable
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteRecordQAListHolder(val p: ViewGroup) : BaseViewHolder<VoteData>(p, R.layout.item_vote_record_qa_list){
    override fun setData(data: VoteData) {
        with(ItemVoteRecordQaListBinding.bind(itemView)){
            val adapter = ownerAdapter as VoteRecordDetailAdapter?
            if (adapter!=null){
                val dp = 1.dp
                val mNormalColor = ContextCompat.getColor(p.context, R.color.color_e6fafafa)
                val mProgressColor = ContextCompat.getColor(p.context, R.color.color_4dfafafa)
                // A new drawable replaces the background on every bind, so a recycled row never
                // keeps another option's fill.
                val progressDrawable = BackgroundProgressDrawable(
                    itemView,
                    dp,
                    mNormalColor,
                    mProgressColor
                )
                // The check avoids dividing by zero; when the total is 0 the drawable keeps its
                // starting progress. For example, 3 votes out of 12 gives 0.25.
                if (adapter.mTotalVoteNum!=0){
                    progressDrawable.mProgress = data.votesNum*1.0f/adapter.mTotalVoteNum
                }
                progressDrawable.invalidateSelf()
                itemView.background = progressDrawable


            }
            mVoteContent.text = data.optionContent
            mVoteNum.text = "${data.votesNum}"

        }
    }


}
