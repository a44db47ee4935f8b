/*
 * Routes the loadMoreList field of the shared UI state into a RankLoadMoreCollector.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.ui.viewmodel.RoomLikeRankViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun CoroutineScope.collectLoadMore(
    flow: MutableStateFlow<RoomLikeRankViewModel.UiStatus>,
    dialog: RoomLikeRankDialog
) {
    // An unchanged loadMoreList is filtered out, so the same page is never appended twice in a
    // row.
    flow.map { it.loadMoreList }.distinctUntilChanged().collect(RankLoadMoreCollector(dialog))
}
