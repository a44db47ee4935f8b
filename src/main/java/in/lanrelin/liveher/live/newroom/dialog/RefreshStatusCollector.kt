/*
 * Adapts a downstream Int collector so each received status value is passed on as its refresh
 * status field.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.flow.FlowCollector

class RefreshStatusCollector<T>(
    private val unsafeFlow: FlowCollector<Int>,
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit((value as RoomLikeRankViewModel.UiStatus).refreshStatus)
    }

}
