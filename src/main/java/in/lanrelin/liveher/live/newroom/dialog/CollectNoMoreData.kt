/*
 * Sends the nextKey field of the shared UI state to a NoMoreDataCollector.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun CoroutineScope.collectNoMoreData(
    flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    dialog: RoomLikeRankDialog
) {
    // Repeated equal keys are skipped, so the footer state is reset only when nextKey changes.
    flow.map { it.nextKey }.distinctUntilChanged().collect(NoMoreDataCollector(dialog))
}
