/*
 * A bottom-anchored dialog shows a four-column grid of vote gifts and hands the tapped gift's id
 * and icon back to the caller. Its data comes from the RoomViewModel that the context owns. During
 * init it clears the stale error and data in that model's state flow. It then starts three
 * collectors on the same flow, one each for loading, error and data. The gift whose gid matches
 * the constructor's gid is marked selected. A fetch runs when the grid is empty, and retry and
 * pull-to-refresh fetch again.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.databinding.DialogVoteGiftListBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.VoteGiftListAdapter
import `in`.lanrelin.liveher.widget.GridSpacingItemDecoration
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoteGiftListDialog(
    private val mContext: Context,
    val gid: Int,
    private val onItemSelect: (gId: Int, gIcon: String) -> Unit
) : YSBindingDialog<DialogVoteGiftListBinding>(mContext, 2131951997) {
    override fun onCreateViewBinding() = DialogVoteGiftListBinding.inflate(layoutInflater)

    private lateinit var giftAdapter: VoteGiftListAdapter

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun DialogVoteGiftListBinding.init() {
        // The collectors live in the dialog's own lifecycleScope, which ends when it is dismissed;
        // the view model comes from casting the context, and ViewModelProvider returns the same
        // RoomViewModel instance to anyone using the same owner.
        (mContext as? ViewModelStoreOwner)?.let { owner ->
            val viewModel: RoomViewModel =
                ViewModelProvider(owner)[RoomViewModel::class.java]
            with(viewList) {
                val gridLayoutManager = GridLayoutManager(context, 4)
                layoutManager = gridLayoutManager
                val dv = 4.dp
                addItemDecoration(
                    GridSpacingItemDecoration(
                        4, dv, true
                    )
                )
                giftAdapter = VoteGiftListAdapter(context)
                // A tap reports the item's gid and icon, then dismisses, so each showing yields at
                // most one selection.
                giftAdapter.setOnItemClickListener { pos ->
                    val item = giftAdapter.getItem(pos)
                    onItemSelect(item.gid, item.gIcon)
                    dismiss()
                }
                // Pull-to-refresh passes false, while retry and the first load pass true.
                setRefreshListener {
                    viewModel.fetchVoteGiftList(false)
                }
                adapter = giftAdapter
            }

            val stateFlow = viewModel.mVoteGiftListFlow

            // Drop any error or data left over from an earlier showing
            stateFlow.update { it.copy(networkError = null, voteGiftData = null) }

            run {
                lifecycleScope.launch {
                    // Only distinct non-null loading states pass. A loadingType of 1 shows the
                    // spinner, and any other value clears the hint and ends the refresh animation.
                    stateFlow.mapNotNull { it.loading }.distinctUntilChanged().collect { loading ->
                        if (loading.loadingType == 1) {
                            binding.hintView.showLoading()
                        } else {
                            binding.hintView.showNothing()
                            binding.viewList.swipeToRefresh.finishRefresh()
                        }
                    }
                }
            }

            run {
                lifecycleScope.launch {
                    stateFlow.mapNotNull { it.networkError }.distinctUntilChanged().collect {
                        // The error view appears only when nothing is listed, so a failed refresh
                        // keeps the gifts already shown.
                        if (giftAdapter.count == 0) {
                            binding.hintView.showError()
                        }
                    }
                }
            }

            run {
                lifecycleScope.launch {
                    // Each new data set replaces the adapter contents. For example, with gid 5
                    // only entries whose gid is 5 get select set to true. An empty list shows the
                    // hint view.
                    stateFlow.mapNotNull { it.voteGiftData }.distinctUntilChanged().collect { giftData ->
                        with(giftAdapter) {
                            clear()
                            giftData.data.list.forEach {
                                it.select = it.gid == this@VoteGiftListDialog.gid
                            }
                            addAllWithoutRepeat(giftData.data.list)
                            if (count == 0) {
                                binding.hintView.showHint()
                            } else {
                                binding.hintView.showNothing()
                            }
                        }
                    }
                }
            }

            hintView.setOnTryAgainClick {
                viewModel.fetchVoteGiftList(true)
            }

            imgBack.setOnClickListenerDebounced {
                dismiss()
            }

            // Stale data was cleared above, so the new adapter is normally empty here and opening
            // the dialog triggers a fresh fetch.
            if (giftAdapter.count == 0) {
                viewModel.fetchVoteGiftList(true)
            }
        }
    }
}
