/*
 * Binds one past-vote record: the creator's circle-cropped avatar, which opens the creator's home
 * page on a debounced tap, the vote title, a creator line built from the vote_creator string, and
 * the creation time.
 */
package `in`.lanrelin.liveher.ui.holder

import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemVoteRecordListBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.VoteRecordData
import `in`.lanrelin.liveher.utils.TimeUtils
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class VoteRecordListHolder(p: ViewGroup) : BaseViewHolder<VoteRecordData>(p,R.layout.item_vote_record_list) {
    override fun setData(data: VoteRecordData) {
        val binding = ItemVoteRecordListBinding.bind(itemView)
        binding.imgVoteHead.loadImage(data.creatorHead, context) { circleCrop() }
        binding.imgVoteHead.setOnClickListenerDebounced {
            LoginManager.getInstance().goHomePage(data.creator)
        }
        binding.txtVoteTitle.text = data.title
        binding.txtVoteUser.text = context.getString(
            R.string.vote_creator,
            data.creatorName
        )
        // ctime is multiplied by 1000 before formatting, which treats it as seconds and passes
        // milliseconds to getVoteTime.
        binding.txtVoteTime.text = TimeUtils.getVoteTime(
            data.ctime * 1000
        )
    }
}
