/*
 * Shows a room's action records in a refreshable, paginated list driven by RoomRecordViewModel.
 * newInstance puts the type and room id into arguments, and onFirstUserVisible copies them into
 * the view model. It then wires the list, refresh, load-more and retry controls, starts collecting
 * state and makes the first request. Three separate collectors on the container's state flow
 * handle the loading indicator, the list contents and the error display, while one-off events
 * arrive on another flow.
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
import `in`.lanrelin.liveher.databinding.LayoutRoomRecordListBinding
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.ui.adapter.RoomRecordAdapter
import `in`.lanrelin.liveher.ui.viewmodel.RoomRecordViewModel
import `in`.lanrelin.liveher.widget.refreshlayout.YsRefreshFooter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * 房间行为记录界面。
 */
class RoomActionRecordsFragment : BaseViewBindingFragment<LayoutRoomRecordListBinding>() {

    companion object {
        /**
         * The keys "roomId" and "type" must match the ones read back in onFirstUserVisible.
         */
        fun newInstance(type: Int, roomId: String): RoomActionRecordsFragment {
            val instance = RoomActionRecordsFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            args.putInt("type", type)
            instance.arguments = args
            return instance
        }
    }

    private val viewModel: RoomRecordViewModel by viewModels()
    lateinit var listAdapter: RoomRecordAdapter

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutRoomRecordListBinding {
        return LayoutRoomRecordListBinding.inflate(layoutInflater)
    }

    override fun onFirstUserVisible() {
        // With no arguments the view model keeps its own values; a missing key falls back to the
        // default given here.
        arguments?.let {
            viewModel.type = it.getInt("type", 0)
            viewModel.roomId = it.getString("roomId", "")
        }
        binding.recyclerview.run {
            // The footer text changes only when the footer is a YsRefreshFooter; any other footer
            // keeps its own text.
            if (swipeToRefresh.refreshFooter is YsRefreshFooter) {
                (swipeToRefresh.refreshFooter as YsRefreshFooter).setText(R.string.nothing)
            }

            val context = this.context
            layoutManager = LinearLayoutManager(context)
            setRefreshListener {
                viewModel.refresh()
            }
            // 加载更多
            setLoadMoreListener {
                viewModel.loadMore()
            }
            val adapter = RoomRecordAdapter(requireContext())
            adapter.setOnItemClickListener {
                // A null item makes the click do nothing; otherwise the home page for the record's
                // aid is opened.
                val data = listAdapter.getItem(it)
                data?.run {
                    LoginManager.getInstance().goHomePage(aid)
                }
            }
            // This is assigned before collectUiState runs, because every collector and the click
            // listener read this lateinit field.
            listAdapter = adapter
            setAdapter(listAdapter)
        }
        binding.hintView.run {
            setHintText(getString(R.string.try_again))
            setHintSrcId(R.drawable.error)
            // Retry and the initial load pass true, while pull-to-refresh uses the default
            // argument.
            setOnTryAgainClick { viewModel.refresh(true) }
        }
        collectUiState(lifecycleScope)
        viewModel.refresh(true)
    }

    private fun collectUiState(scope: CoroutineScope) {
        val container = viewModel.container
        val stateFlow = container.uiStateFlow
        scope.launch {
            // loadingType 1 shows the loading view, 0 clears the hint and stops the refresh
            // animation, and other values are ignored.
            stateFlow.mapNotNull { it.loadingType }.collect {
                when (it) {
                    1 -> {
                        binding.hintView.showLoading()
                    }
                    0 -> {
                        binding.hintView.showNothing()
                        binding.recyclerview.setRefreshing(false)
                    }
                }
            }
        }
        scope.launch {
            // Each emitted list replaces the adapter contents, so the rows shown are exactly the
            // latest list. An empty list shows the hint view, and noMoreData sets the footer's
            // end-of-list state.
            stateFlow.mapNotNull { it.dataList }.distinctUntilChanged().collect {
                listAdapter.clear()
                listAdapter.addAll(it.list)
                if (listAdapter.itemCount > 0) {
                    binding.hintView.showNothing()
                } else {
                    binding.hintView.showHint()
                }
                binding.recyclerview.swipeToRefresh.setNoMoreData(it.noMoreData)
            }
        }
        scope.launch {
            // An error replaces the screen only when no rows are listed, and a repeated equal
            // value is not handled again.
            stateFlow.mapNotNull { it.error }.distinctUntilChanged().collect {
                if (it) {
                    if (listAdapter.itemCount == 0) {
                        binding.hintView.showError()
                    }
                }
            }
        }
        // Only toast events are acted on; every other single event is ignored.
        container.singleEventFlow.collectSingleEvent(requireActivity()) {
            when (it) {
                is YsSingleEvent.ToastEvent -> it.toastIn()
                else -> {}
            }
        }
    }
}
