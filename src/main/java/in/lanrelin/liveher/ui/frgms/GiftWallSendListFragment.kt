/*
 * The "sent" page of the gift wall: a three-column grid of the gifts the user has sent, backed by
 * the GiftWallViewModel shared with the host activity (list type 2; the received page is type 1).
 * Pull-to-refresh and load-more go to the view model, and the hint view shows loading and the
 * empty state.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGiftWallListBinding
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallListAdapter
import `in`.lanrelin.liveher.ui.act.giftwall.GiftWallViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class GiftWallSendListFragment : BaseViewBindingFragment<LayoutGiftWallListBinding>() {

    companion object {
        /**
         * Passed with every refresh and loadMore call, so the view model fills mSendFlow and not
         * the received list.
         */
        private const val LIST_TYPE = 2

        fun newInstanse(): GiftWallSendListFragment = GiftWallSendListFragment()
    }

    /**
     * lateinit: set in onFirstUserVisible. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: GiftWallViewModel
    lateinit var adapter: GiftWallListAdapter

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutGiftWallListBinding = LayoutGiftWallListBinding.inflate(layoutInflater)

    override fun onFirstUserVisible() {
        // Scoped to the activity, so both pages of the wall share one GiftWallViewModel and its
        // flows.
        viewModel = ViewModelProvider(requireActivity()).get(GiftWallViewModel::class.java)
        adapter = GiftWallListAdapter()
        binding.recyclerview.apply {
            // Pull-to-refresh omits the second argument, which the try-again click and the first
            // load pass as true.
            setRefreshListener { viewModel.refresh(LIST_TYPE) }
            setLoadMoreListener { viewModel.loadMore(LIST_TYPE) }
            setLayoutManager(GridLayoutManager(context, 3))
            setAdapter(this@GiftWallSendListFragment.adapter)
            // Keeps Glide from starting a load for every icon while the grid is flung.
            addOnScrollListener(GiftWallListScrollListener())
        }
        binding.hintView.apply {
            setHintText(getString(R.string.gift_no_date_desc))
            setHintSrcId(R.drawable.live_ic_no_gift)
            setOnTryAgainClick { viewModel.refresh(LIST_TYPE, true) }
        }
        val stateFlow = viewModel.mSendFlow
        lifecycleScope.launch {
            // The state is not filtered with distinctUntilChanged, so every emission repeats the
            // case. Loading 0 clears the hint and stops the refresh spinner, 1 shows the loading
            // hint, and other values change nothing.
            stateFlow.map { it.loading }.collect { loading ->
                when (loading) {
                    0 -> {
                        binding.hintView.showNothing()
                        binding.recyclerview.setRefreshing(false)
                    }

                    1 -> binding.hintView.showLoading()
                }
            }
        }
        lifecycleScope.launch {
            // States with no list yet are skipped. An empty list shows the no-gift hint instead of
            // the grid.
            stateFlow.mapNotNull { it.list }.collect { list ->
                adapter.submitList(list.list)
                if (list.list.isNotEmpty()) binding.hintView.showNothing() else binding.hintView.showHint()
                // The footer is told on each page whether the last page is in, so load-more stops
                // there.
                binding.recyclerview.swipeToRefresh.setNoMoreData(list.noMoreData)
            }
        }
        // The first load, made once after both collectors are launched.
        viewModel.refresh(LIST_TYPE, true)
    }
}
