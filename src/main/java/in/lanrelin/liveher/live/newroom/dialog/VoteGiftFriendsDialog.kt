/*
 * Shows a bottom-sheet list of vote users and returns the ones the user has selected. It starts
 * with the users from getUser, marked as selected. It then adds pages loaded through the host's
 * RoomViewModel, which it reads back from mVoteUserListFlow in three collectors: one each for
 * loading, errors and data. The view model comes from the context's ViewModelStore, so the dialog
 * and the host share its state. That is why the flow's old loading, error and data fields are
 * cleared before collecting begins. Confirming passes the selected users to onItemSelect and
 * closes the dialog.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogVoteGiftFriendsBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.adapter.VoteGiftFriendAdapter
import `in`.lanrelin.liveher.model.response.VoteUser
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getUser is called again on every refresh, so users it returns stay at the top of the list;
 * onItemSelect is called only with a non-empty selection.
 */
class VoteGiftFriendsDialog(private val mContext: Context,
                            val getUser: () -> List<VoteUser>,
                            val onItemSelect: (List<VoteUser>) -> Unit) : YSBindingDialog<DialogVoteGiftFriendsBinding>(
    mContext, R.style.BottomDialog
) {

    override fun onCreateViewBinding(): DialogVoteGiftFriendsBinding {
        return DialogVoteGiftFriendsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Assigned inside init before any click, preload or flow callback can read it.
     */
    lateinit var userAdapter: VoteGiftFriendAdapter

    override fun DialogVoteGiftFriendsBinding.init() {
        // If the context is not a ViewModelStoreOwner, init returns here and the dialog stays
        // empty with no listeners.
        val vm = (mContext as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[RoomViewModel::class.java] } ?: return

        apply {
            viewList.layoutManager = LinearLayoutManager(mContext)
            userAdapter = VoteGiftFriendAdapter(viewList.context).apply {
                setOnItemClickListener {
                    // Only new selections are limited; deselecting stays possible
                    if (!getItem(it).select && userAdapter.allData.count { it.select } >= 10) {
                        ToastUtil.showShortToast(R.string.message_max_call_participant)
                        return@setOnItemClickListener
                    }
                    // Toggles the row in place and redraws only that position; the count below is
                    // taken after the toggle.
                    val user = getItem(it)
                    user.select = !user.select
                    notifyItemChanged(it)
                    val num = allData.count { it.select }
                    // Confirm is enabled only for two or more selections. With one selected, the
                    // label reads as an add of 1 but the button stays disabled; with zero it shows
                    // the invite text.
                    txtAdd.isEnabled = num > 1
                    txtAdd.text =
                        if (num == 0) context.getString(R.string.txt_invite)
                        else context.getString(R.string.room_caller_finding_friends_add, num)
                }
                // Preloading near the end asks for the next page without forcing.
                setOnPreloadListener {
                    vm.fetchVoteUserList(isRefresh = false, force = false)
                }
            }
            // Pull-to-refresh forces a fetch, but isRefresh is false, so the data collector keeps
            // the current rows and merges the new page into them.
            viewList.setRefreshListener {
                vm.fetchVoteUserList(isRefresh = false, force = true)
            }
            viewList.setLoadMoreListener {
                vm.fetchVoteUserList(isRefresh = false, force = false)
            }
            viewList.adapter = userAdapter
            val list = getUser.invoke()
            // Marks the pre-chosen users as selected; num counts them for the first title and
            // button state.
            list.onEach { it.select = true }
            val num = list.size
            userAdapter.clear()
            userAdapter.addAll(getUser.invoke())
            txtTitle.text = context.getString(R.string.room_caller_finding_friends_before, num)
            txtAdd.isEnabled = num > 1
            txtAdd.text =
                if (num == 0) context.getString(R.string.txt_invite)
                else context.getString(R.string.room_caller_finding_friends_add, num)

            imgBack.setOnClickListenerDebounced {
                dismiss()
            }
            txtAdd.setOnClickListenerDebounced {
                // Only selected rows are returned; the dialog closes even when none are selected.
                userAdapter.allData.filter { it.select }.let {
                    if (it.isNotEmpty()) {
                        onItemSelect.invoke(it)
                    }
                }
                dismiss()
            }
            // Clears the old loading, error and data states so the collectors below do not replay
            // a previous dialog's results.
            vm.mVoteUserListFlow.update {
                it.copy(loading = null, networkError = null, micData = null)
            }
            // The collectors live in the dialog's own lifecycleScope, which ends when it is
            // dismissed.
            lifecycleScope.run {
                launch {
                    vm.mVoteUserListFlow
                        .mapNotNull { it.loading }
                        .distinctUntilChanged()
                        .collect {
                            // loadingType 1 shows the full-screen loader. Any other loading state
                            // hides the hint and ends both the refresh and load-more animations.
                            if (it.loadingType == 1) {
                                binding.hintView.showLoading()
                            } else {
                                binding.hintView.showNothing()
                                binding.viewList.swipeToRefresh.finishRefresh()
                                binding.viewList.swipeToRefresh.finishLoadMore()
                            }
                        }
                }
                launch {
                    vm.mVoteUserListFlow
                        .mapNotNull { it.networkError }
                        .distinctUntilChanged()
                        .collect {
                            // An error shows the error view only when the list is empty; if rows
                            // are present, it is ignored.
                            if (userAdapter.count == 0) {
                                binding.hintView.showError()
                            }
                        }
                }
                launch {
                    vm.mVoteUserListFlow
                        .mapNotNull { it.micData }
                        .distinctUntilChanged()
                        .collect {
                            // A refresh rebuilds the list from getUser before adding the page, so
                            // pre-chosen users stay first. addAllWithoutRepeat skips rows that are
                            // already present.
                            if (it.isRefresh) {
                                userAdapter.clear()
                                userAdapter.addAll(getUser.invoke())
                            }
                            userAdapter.addAllWithoutRepeat(it.data.list)
                            // A next_page of 0 marks the last page and turns off load-more.
                            binding.viewList.swipeToRefresh.setNoMoreData(it.data.next_page == 0)
                            if (userAdapter.count == 0) {
                                binding.hintView.showHint()
                            } else {
                                binding.hintView.showNothing()
                            }
                            // The title switches from the pre-chosen count to the total_actors
                            // value from the server.
                            binding.txtTitle.text =
                                context.getString(
                                    R.string.room_caller_finding_friends_before,
                                    it.data.total_actors.toString()
                                )
                            // The selection is counted again because a refresh may have replaced
                            // rows and their select flags.
                            val num = userAdapter.allData.count { it.select }
                            txtAdd.isEnabled = num > 1
                            txtAdd.text =
                                if (num == 0) context.getString(R.string.txt_invite)
                                else context.getString(R.string.room_caller_finding_friends_add, num)
                        }
                }
            }
            // Retry does a full forced refresh, the same as the first load.
            binding.hintView.setOnTryAgainClick {
                vm.fetchVoteUserList(isRefresh = true, force = true)
            }
            vm.fetchVoteUserList(isRefresh = true, force = true)
        }
    }
}
