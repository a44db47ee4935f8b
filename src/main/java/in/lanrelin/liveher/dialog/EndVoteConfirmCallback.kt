/*
 * Confirms ending a vote: the end button gives way to a loading view while the request runs. On
 * success the returned vote, marked ended, goes through the dialog's update; whatever the outcome
 * the button comes back.
 */
package `in`.lanrelin.liveher.dialog

import android.view.View
import `in`.lanrelin.liveher.databinding.DialogVoteBinding

class EndVoteConfirmCallback(
    private val binding: DialogVoteBinding,
    private val dialog: VoteDialog
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        binding.mEndVote.visibility = View.GONE
        binding.mEndVoteLoadingView.visibility = View.VISIBLE
        dialog.mViewModel.endVote({
            it.isEnd = true
            dialog.update(it)
        }) {
            binding.mEndVote.visibility = View.VISIBLE
            binding.mEndVoteLoadingView.visibility = View.GONE
        }
    }
}
