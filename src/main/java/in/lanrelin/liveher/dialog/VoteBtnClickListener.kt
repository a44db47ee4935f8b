/*
 * The vote button: an ended vote does nothing, a cast vote only says so, and with no option chosen
 * nothing is sent. Otherwise the chosen options are voted for; on success the holders show their
 * result and the button reads "voted".
 */
package `in`.lanrelin.liveher.dialog

import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVoteBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.ui.adapter.VoteAdapter

class VoteBtnClickListener(
    private val binding: DialogVoteBinding,
    private val dialog: VoteDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vote = dialog.mViewModel.mVoteResponse
        if (vote.isEnd) return
        if (vote.isVoted) {
            toastShort(view.context.getString(R.string.you_have_voted))
            return
        }
        val adapter = binding.mRecyclerView.adapter as? VoteAdapter ?: return
        val ids = adapter.getSelectedIds()
        if (ids.isEmpty()) return
        view.isEnabled = false
        dialog.mViewModel.voteAction(ids) { success ->
            view.isEnabled = true
            if (success) {
                adapter.setMVoteEnd(true)
                dialog.callVoteSuccess()
                binding.mVoteBtn.isSelected = false
                binding.mVoteBtn.text = view.context.getString(R.string.has_voted)
            }
        }
    }
}
