/*
 * The like ranking's state as the flows its collectors take: load-more ends, the list's load
 * status and refresh ends; and the collector that stops the refresh animation.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel
import `in`.lanrelin.liveher.widget.LoadStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class LoadMoreFlow(private val upstream: MutableStateFlow<RoomLikeRankViewModel.UiStatus>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { collector.emit(it.loadMoreEnd) }
    }
}

class LoadStatusFlow(private val upstream: MutableStateFlow<RoomLikeRankViewModel.UiStatus>) : Flow<LoadStatus> {
    override suspend fun collect(collector: FlowCollector<LoadStatus>) {
        upstream.collect { collector.emit(it.itemListState) }
    }
}

class RefreshStatusFlow(private val upstream: MutableStateFlow<RoomLikeRankViewModel.UiStatus>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { collector.emit(it.refreshEnd) }
    }
}

/** A refresh ended: the pull-to-refresh animation stops. */
class RefreshStatusSink(private val dialog: RoomLikeRankDialog) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != 0) dialog.binding.mSmartRefreshLayout.finishRefresh()
    }
}
