/*
 * Collects mic loading updates from the room UI state and skips consecutive duplicates, so the mic
 * layout changes only when the value differs.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectMicLoading(flow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    flow.mapNotNullMicLoading().distinctUntilChanged().collect(MicLoadingCollector(activity))
}
