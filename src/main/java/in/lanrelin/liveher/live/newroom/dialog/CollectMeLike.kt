/*
 * Pipes the meLikeData field of the shared UI state into a MeLikeCollector.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun CoroutineScope.collectMeLike(
    flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    dialog: RoomLikeRankDialog
) {
    // Only a changed meLikeData reaches the collector; this suspends until the calling coroutine
    // is cancelled.
    flow.map { it.meLikeData }.distinctUntilChanged().collect(MeLikeCollector(dialog))
}
