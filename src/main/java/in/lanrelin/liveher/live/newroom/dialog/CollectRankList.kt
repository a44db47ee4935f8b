/*
 * Feeds the rankList field of the shared UI state into a RankListCollector.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Collects distinct rank-list updates from the UI state and renders them.
 */
internal suspend fun CoroutineScope.collectRankList(
    flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    dialog: RoomLikeRankDialog
) {
    // distinctUntilChanged skips state changes that leave rankList equal; a StateFlow never
    // completes, so this suspends until cancelled.
    flow.map { it.rankList }.distinctUntilChanged().collect(
        RankListCollector(dialog, flow)
    )
}
