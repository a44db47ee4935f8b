/*
 * A fragment that lists friends in pages and sends a tapped friend an invite to the current game
 * room. On first visibility it sets up the list and hint view, starts collecting state and then
 * asks for the first page. Each collector watches one field of the friend model's state and
 * reflects its changes onto the adapter, the refresh indicator or the hint view.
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
import `in`.lanrelin.liveher.live.newroom.GameRoomViewModel
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.model.RepostData
import `in`.lanrelin.liveher.model.ShareData
import `in`.lanrelin.liveher.ui.adapter.GameInviteFriendListAdapter
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.viewmodel.GameUserFriendModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RoomGameFriendFragment : BaseViewBindingFragment<LayoutRoomGameInviteViererBinding>() {

    val mViewModel: GameUserFriendModel by viewModels()
    /**
     * Taken once when the fragment is built, not through the viewModels delegate. It is only read
     * at tap time for the room id and game config.
     */
    private val mRoomModel: GameRoomViewModel = YSGameViewModelExt.getLiveViewModels()
    /**
     * Set only in init; the collectors reach it through safe calls, so lists that arrive before
     * init are dropped.
     */
    var mAdapter: GameInviteFriendListAdapter? = null
        private set

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutRoomGameInviteViererBinding {
        return LayoutRoomGameInviteViererBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters: init must run first so that the adapter exists before the collectors add
     * to it. The collectors start before the first fetch.
     */
    override fun onFirstUserVisible() {
        init(binding)
        collectUiState(lifecycleScope)
        mViewModel.fetchDetail(false)
    }

    fun init(binding: LayoutRoomGameInviteViererBinding) {
        binding.mEasyRecyclerView.apply {
            setLoadMoreListener {
                mViewModel.loadMore()
            }
            setRefreshListener {
                mViewModel.fetchDetail(true)
            }
            setLayoutManager(LinearLayoutManager(context))

            // Tapping a friend sends them an invite to the current game room
            val adapter = GameInviteFriendListAdapter(requireContext()) {
                // The room state is read at tap time, not captured earlier. When no game config is
                // loaded yet, the tap does nothing.
                val gameConfigBean = mRoomModel.uiStateFlow.value.mGameConfig
                if (gameConfigBean != null)
                    mViewModel.sendMsg(
                        RepostData(
                            28,
                            null,
                            ShareData(
                                null,
                                if (SystemUtils.isRTL()) gameConfigBean.nameAr else gameConfigBean.name,
                                if (SystemUtils.isRTL()) gameConfigBean.nameAr else gameConfigBean.name,
                                gameConfigBean.iconUrl,
                                mRoomModel.uiStateFlow.value.mRoomId,
                                gameType = gameConfigBean.gameType
                            ),
                            arrayListOf(it.aid)
                        )
                    )
            }
            // The same instance is kept in mAdapter so that the collectors can fill it later.
            mAdapter = adapter
            setAdapter(mAdapter)
        }
        binding.mHintView.apply {
            setHintText(getString(R.string.no_result))
            setHintSrcId(R.drawable.err_img)
            setOnTryAgainClick {
                // The hint view's retry repeats the first-page fetch with false, as on first
                // visibility.
                mViewModel.fetchDetail(false)
            }
        }
    }

    private fun collectUiState(scope: CoroutineScope) {
        val mUserFlowModel = mViewModel.mUserFlowModel
        // Every collector runs in lifecycleScope, so it lives until the fragment's lifecycle is
        // destroyed. distinctUntilChanged skips re-emitted equal values, so an unchanged list is
        // not added twice.
        scope.launch {
            mUserFlowModel
                .map { it.refreshList }
                .distinctUntilChanged()
                .collect {
                    // A refreshed list replaces the whole content, while loadMoreList below is
                    // appended to it.
                    mAdapter?.clear()
                    mAdapter?.addAll(it)
                }
        }
        scope.launch {
            mUserFlowModel
                .map { it.loadMoreList }
                .distinctUntilChanged()
                .collect {
                    mAdapter?.addAll(it)
                }
        }
        scope.launch {
            mUserFlowModel
                .map { it.loadStatus }
                .distinctUntilChanged()
                .collect {
                    binding.mHintView.showByStatus(it)
                }
        }
        scope.launch {
            mUserFlowModel
                .map { it.refreshStatus }
                .distinctUntilChanged()
                .collect {
                    // Any change in refreshStatus stops the refresh indicator, whatever the new
                    // value is.
                    binding.mEasyRecyclerView.setRefreshing(false)
                }
        }
        scope.launch {
            mUserFlowModel
                .map { it.loadMoreStatus }
                .distinctUntilChanged()
                .collect {
                    // A change in load-more status also calls setRefreshing(false) on the same
                    // recycler view.
                    binding.mEasyRecyclerView.setRefreshing(false)
                }
        }
        scope.launch {
            mUserFlowModel
                .map { it.nextUrl }
                .collect {
                    // This flow has no distinctUntilChanged, so every emission updates the footer.
                    // For example, an empty nextUrl shows the no-more layout.
                    binding.mEasyRecyclerView.setNoMoreLayout(it.isEmpty())
                }
        }
    }
}
