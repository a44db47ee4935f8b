/*
 * Shows a pull-to-refresh, paged list of videos that comes from a view model, and opens a room
 * when an item is tapped. On first visibility it sets up the list's listeners and adapter, starts
 * collecting the view model's UI state, and asks for a refresh. Loading state drives the hint
 * view, video data feeds the adapter, and single events show toasts. Resume and pause mark the
 * start and end of a visit, and each pause reports load status, first-load time and stay seconds.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.lanrelin.liveher.BaseViewBindingFragment
import `in`.lanrelin.liveher.databinding.FragmentDiscoverVideoBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.DiscoverRefreshEvent
import `in`.lanrelin.liveher.lib_mvi_core.extension.collectSingleEvent
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.network.YsSingleEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.adapter.DiscoverVideoAdapter
import `in`.lanrelin.liveher.viewmodel.DiscoverVideoViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class WatchVideoListFragment :
        BaseViewBindingFragment<FragmentDiscoverVideoBinding>() {

    val mViewModel: DiscoverVideoViewModel by viewModels()

    private var videoAdapter: DiscoverVideoAdapter? = null

    /**
     * loaded and loadTime are set only once, by the first refresh callback, and are only read by
     * the report sent on pause; sTime is reset on every resume.
     */
    private var loaded = false
    private var loadTime: Long = 0
    private var sTime: Long = 0

    companion object {}

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDiscoverVideoBinding {

        return FragmentDiscoverVideoBinding.inflate(inflater, container, false)
    }

    /**
     * init must run before collectUiState because the collectors push lists into videoAdapter,
     * which init creates; while it is null the safe call skips submitList.
     */
    override fun onFirstUserVisible() {

        binding.init()
        collectUiState(lifecycleScope)
        // The flag is true for the first load and the try-again load, and false for the swipe
        // refresh.
        mViewModel.refresh(true) {
            if (!loaded) {
                loadTime = System.currentTimeMillis()
                loaded = true
            }
        }
    }

    fun FragmentDiscoverVideoBinding.init() {
        mHintView.setOnTryAgainClick {
            mViewModel.refresh(true)
        }

        mRecyclerView.setRefreshListener {
            mViewModel.refresh(false)
        }
        mRecyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        videoAdapter = DiscoverVideoAdapter(requireContext())
                .apply {
                    onItemClick = { data, _ ->
                        LoginManager.getInstance().goRoom(data.roomId)
                    }
                }
        mRecyclerView.adapter = videoAdapter
    }

    private fun collectUiState(scope: CoroutineScope) {

        with(mViewModel.container) {

            scope.launch {
                // mapNotNull drops null loading values and distinctUntilChanged stops equal states
                // from redrawing the hint view; an mLoadType other than 0, 1 or 2 changes nothing.
                uiStateFlow.mapNotNull { it.loading }
                        .distinctUntilChanged()
                        .collect {

                            binding.apply {
                                // 0: finished, 1: loading, 2: failed
                                when (it.mLoadType) {
                                    1 -> mHintView.showLoading()
                                    // Failure and finish both stop the refresh spinner; the
                                    // loading state leaves it running.
                                    2 -> {
                                        mRecyclerView.setRefreshing(false)
                                        mHintView.showError()
                                    }
                                    0 -> {
                                        mHintView.showNothing()
                                        mRecyclerView.setRefreshing(false)
                                    }
                                }
                            }
                        }
            }


            scope.launch {
                uiStateFlow.mapNotNull { it.videoData }
                        .distinctUntilChanged()
                        .collect {
                            videoAdapter?.submitList(it.list)
                            binding.mRecyclerView.setNoMoreLayout(it.noMoreData)
                            // An empty list puts the hint view into its hint state after the list
                            // is submitted; a non-empty list leaves whatever the loading collector
                            // last showed.
                            if (it.list.isEmpty()) {
                                binding.mHintView.showHint()
                            }
                        }
            }

            // Only toast events are acted on; any other single event is ignored.
            singleEventFlow.collectSingleEvent(this@WatchVideoListFragment) { event ->
                (event as? YsSingleEvent.ToastEvent)?.toastIn()
            }
        }
    }


    override fun onEvent(baseEvent: BaseEvent) {
        when (baseEvent) {
            is DiscoverRefreshEvent -> {
                when (baseEvent.type) {
                    10 -> {
                        //刷新视频列表
                        binding.mRecyclerView.smoothScrollToPosition(0)

                        // Scrolling to position 0 first brings the list to the top before the
                        // swipe refresh is started.
                        binding.mRecyclerView.swipeToRefresh.autoRefresh(200)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // page_stay_time is whole seconds since the last onResume, so 4500 ms gives 4.
        // page_load_time is the epoch millisecond timestamp of the first finished load, or 0 if
        // none has finished.
        Count.getInstance().onEventV2(
                "page_load", mapOf(
                "page_id" to 10014L,
                "page_load_state" to (if (loaded) 1L else 0L),
                "page_load_time" to loadTime,
                "page_stay_time" to ((System.currentTimeMillis() - sTime) / 1000)
        )
        )
    }
}
