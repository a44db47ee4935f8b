/*
 * The room tab's game page: the rooms playing a game now (GameViewModel's discover game list, every
 * game type), one GameItemHolder card each; a tap enters the room. Pulling down asks for the first
 * page again, the end of the list for the next one.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.BaseCommonRecyclerViewBinding
import `in`.lanrelin.liveher.live.adapter.GameItemHolder
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.response.DiscoverGameBean
import `in`.lanrelin.liveher.viewmodel.GameViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The list is set up in onFirstUserVisible, not in onViewCreated, so nothing is requested until
 * the page is first shown.
 */
class GameRoomListFragment : BaseViewBindingFragment<BaseCommonRecyclerViewBinding>() {

    /**
     * viewModels() scopes GameViewModel to this fragment, so its game-list state belongs to this
     * page alone.
     */
    private val mViewModel: GameViewModel by viewModels()

    /**
     * Lazy, because requireContext() only works once the fragment is attached; the first access
     * happens in onFirstUserVisible.
     */
    private val gameAdapter by lazy {
        object : RecyclerArrayAdapter<DiscoverGameBean>(requireContext()) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = GameItemHolder(parent)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BaseCommonRecyclerViewBinding = BaseCommonRecyclerViewBinding.inflate(inflater, container, false)

    override fun onFirstUserVisible() {
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // getOrNull yields null for a position outside allData, so such a tap enters no room.
        gameAdapter.setOnItemClickListener { position ->
            gameAdapter.allData.getOrNull(position)?.let { LoginManager.getInstance().goRoom(requireContext(), it.room_id) }
        }
        binding.mRecyclerView.setAdapter(gameAdapter)
        binding.mRecyclerView.setRefreshListener { mViewModel.fetchDiscoverGame(false, ALL_GAMES) }
        binding.mRecyclerView.setLoadMoreListener {
            // The next page's URL is read from the current state at the moment of the swipe; with
            // no page loaded yet it is an empty string.
            mViewModel.loadMoreDiscoverGame(ALL_GAMES, mViewModel.container.value.mDiscoverGameData?.nextUrl.orEmpty())
        }
        val state = mViewModel.container
        lifecycleScope.launch {
            launch {
                // Each new state emits the game data again, even when only the loading or no-more
                // part changed; distinctUntilChanged keeps one page from being added twice.
                state.mapNotNull { it.mDiscoverGameData }.distinctUntilChanged().collect {
                    // A refreshed page replaces the rows, and any other page is appended; e.g. a
                    // refresh with 0 rows empties the adapter and shows the hint.
                    if (it.refresh) gameAdapter.clear()
                    gameAdapter.addAll(it.list)
                    if (gameAdapter.count == 0) binding.mHintView.showHint() else binding.mHintView.showNothing()
                }
            }
            launch {
                state.mapNotNull { it.mGameLoading }.distinctUntilChanged().collect {
                    // Both the refresh and the load-more indicators are finished once loading
                    // ends, whichever of them started it.
                    if (!it.isVisible) {
                        binding.mRecyclerView.getSwipeToRefresh().finishRefresh()
                        binding.mRecyclerView.getSwipeToRefresh().finishLoadMore()
                    }
                }
            }
            launch {
                state.mapNotNull { it.mGameNoMoreData }.distinctUntilChanged().collect {
                    binding.mRecyclerView.getSwipeToRefresh().setNoMoreData(it.mNoMoreData)
                }
            }
        }
        // Runs once, after the collectors are launched, so the first page reaches the adapter
        // through the same path as later pages.
        mViewModel.fetchDiscoverGame(true, ALL_GAMES)
    }

    companion object {
        /** The game type that asks for the rooms of every game. */
        private const val ALL_GAMES = 0
    }
}
