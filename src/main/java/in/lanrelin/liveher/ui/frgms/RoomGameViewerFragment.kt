/*
 * Shows a paged list of users who can be invited to a room game, with pull-to-refresh and
 * load-more. On first visibility it sets up the list and adapter and starts collecting the view
 * model's state. It then sets invite mode and the current room id, and only after that runs the
 * first fetch. Each state field is collected on its own, so the list, the hint view and the
 * refresh indicator update separately. Tapping a user asks the room model to send that user an
 * invite.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutRoomGameInviteViererBinding
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.ui.adapter.GameInviteListAdapter
import `in`.lanrelin.liveher.viewmodel.GameUserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RoomGameViewerFragment : BaseViewBindingFragment<LayoutRoomGameInviteViererBinding>() {
    var mAdapter: GameInviteListAdapter? = null
        private set
    private val mViewModel: GameUserViewModel by viewModels()
    /**
     * Taken when the fragment is built; it supplies the room id and handles invites.
     */
    private val mRoomModel = YSGameViewModelExt.getLiveViewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutRoomGameInviteViererBinding {
        return LayoutRoomGameInviteViererBinding.inflate(inflater, container, false)
    }

    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        // Invite mode and room id are set before fetchDetail so the first request already carries
        // them.
        mViewModel.invite = true
        mViewModel.roomId = mRoomModel.uiStateFlow.value.mRoomId
        mViewModel.fetchDetail(false)
    }

    private fun init(binding: LayoutRoomGameInviteViererBinding) {
        binding.mEasyRecyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }
        binding.mEasyRecyclerView.setRefreshListener {
            mViewModel.fetchDetail(true)
        }
        binding.mEasyRecyclerView.setLayoutManager(LinearLayoutManager(binding.mEasyRecyclerView.context))
        // The click callback passes the tapped item's aid to the room model.
        mAdapter = GameInviteListAdapter(requireContext()) {
            mRoomModel.inviteGame(it.aid)
        }
        binding.mEasyRecyclerView.setAdapter(mAdapter)

        binding.mHintView.setHintText(getString(R.string.live_ysgame_user_empty))
        binding.mHintView.setHintSrcId(R.drawable.icon_no_invited)
        binding.mHintView.setOnTryAgainClick {
            mViewModel.fetchDetail(false)
        }

    }

    private fun collectUiState(scope: CoroutineScope) {
        val uiState = mViewModel.mUserFlowModel
        scope.launch {
            // A refreshed list replaces the adapter contents by clearing and then adding; an equal
            // list emitted again is skipped.
            uiState.map { it.refreshList }.distinctUntilChanged().collect {
                mAdapter?.clear()
                mAdapter?.addAll(it)
            }
        }
        scope.launch {
            // Load-more pages are appended to the rows already shown.
            uiState.map { it.loadMoreList }.distinctUntilChanged().collect {
                mAdapter?.addAll(it)
            }
        }
        scope.launch {
            uiState.map { it.loadStatus }.distinctUntilChanged().collect {
                binding.mHintView.showByStatus(it)
            }
        }
        scope.launch {
            // Any change in refresh status, whatever its value, only stops the refresh indicator.
            uiState.map { it.refreshStatus }.distinctUntilChanged().collect {
                binding.mEasyRecyclerView.setRefreshing(false)
            }
        }
        scope.launch {
            uiState.map { it.loadMoreStatus }.distinctUntilChanged().collect {
                binding.mEasyRecyclerView.setRefreshing(false)
            }
        }
        scope.launch {
            // This has no distinctUntilChanged; an empty nextUrl means there is no further page,
            // so the no-more footer is shown.
            uiState.map { it.nextUrl }.collect {
                binding.mEasyRecyclerView.setNoMoreLayout(it.isEmpty())
            }
        }
    }
}
