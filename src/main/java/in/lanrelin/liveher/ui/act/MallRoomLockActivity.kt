/*
 * The store's room lock page: the lock offers (so many days for so many coins) and how many days
 * the user's own lock still holds. A tap buys the offer.
 */
package `in`.lanrelin.liveher.ui.act

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivitySimpleListBinding
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.mall.model.ProductItem
import `in`.lanrelin.liveher.ui.holder.StoreRoomLockHolder
import `in`.lanrelin.liveher.ui.state.MallSingleEventShared
import `in`.lanrelin.liveher.ui.viewmodel.MallViewModel
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Init wires the adapter's tap to buyLock, points refresh and retry at getLockList, and launches
 * collectors for the lock data, the remaining days and error events. Only then does it show
 * loading and request the list. The loading hint shown at the end is cleared by the data collector
 * or by the error handler.
 */
class MallRoomLockActivity : BaseViewBindingActivity<ActivitySimpleListBinding>() {

    private val mViewModel: MallViewModel by viewModels()

    /**
     * Created lazily on first use in init; every row is a StoreRoomLockHolder.
     */
    private val mAdapter by lazy {
        object : RecyclerArrayAdapter<ProductItem>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                StoreRoomLockHolder(parent)
        }
    }

    override fun onCreateViewBinding(): ActivitySimpleListBinding = ActivitySimpleListBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        binding.relativeToolbarRoot.title.setText(R.string.mall_room_lock)
        // getOrNull ignores a tap on a position no longer in the list.
        mAdapter.setOnItemClickListener { position ->
            mAdapter.allData.getOrNull(position)?.let { mViewModel.buyLock(it) }
        }
        binding.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.mRecyclerView.setAdapter(mAdapter)
        // Refresh and retry both reload the whole list; the list has no load-more listener.
        binding.mRecyclerView.setRefreshListener { mViewModel.getLockList() }
        binding.mHintView.setOnTryAgainClick { mViewModel.getLockList() }
        val state = mViewModel.container.uiStateFlow
        lifecycleScope.launch {
            // Each new lock data replaces the rows; an empty list shows the empty hint instead.
            state.mapNotNull { it.mLockData }.distinctUntilChanged().collect {
                binding.mRecyclerView.setRefreshing(false)
                mAdapter.clear()
                mAdapter.addAll(it.list)
                if (it.list.isEmpty()) binding.mHintView.showHint() else binding.mHintView.showNothing()
            }
        }
        lifecycleScope.launch {
            state.map { it.validDays }.distinctUntilChanged().collect {
                // Only a positive count adds the days to the title. For example, 5 gives the lock
                // title, " · " and the remaining-days text with "5". A later value of 0 or less
                // leaves the last title in place.
                if (it > 0) binding.relativeToolbarRoot.title.text =
                    getString(R.string.mall_room_lock) + " · " + getString(R.string.mall_remaining_x_days, it.toString())
            }
        }
        mViewModel.container.singleEventFlow.collectSingleEvent(this) {
            when (it) {
                is MallSingleEventShared.OnError -> {
                    binding.mRecyclerView.setRefreshing(false)
                    // The error view appears only when nothing is listed, so rows that were
                    // already loaded stay visible under the toast.
                    if (mAdapter.count == 0) binding.mHintView.showError()
                    toastShort(it.msg)
                }
            }
        }
        // Loading shows before the first request; the collectors above replace it once data or an
        // error arrives.
        binding.mHintView.showLoading()
        mViewModel.getLockList()
    }
}
