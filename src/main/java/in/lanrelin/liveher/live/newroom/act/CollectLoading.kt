/*
 * Passes the loading part of each UI state to a LoadingCollector; states without loading are
 * skipped, and consecutive equal values are dropped.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectLoading(
    uiState: StateFlow<RoomViewModel.UiState>,
    activity: RoomBase2Activity
) {
    uiState
        .mapNotNull { it.loading }
        .distinctUntilChanged()
        .collect(LoadingCollector(activity))
}
