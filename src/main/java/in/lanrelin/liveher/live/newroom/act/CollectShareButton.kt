/*
 * Passes only changes of the admin flag to a ShareButtonCollector, so the buttons are reset only
 * when that flag flips.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectShareButton(
    viewState: StateFlow<RoomViewModel.UiState>,
    activity: RoomBase2Activity
) {
    viewState.map { it.isAdmin }
            .distinctUntilChanged()
            .collect(ShareButtonCollector(activity))
}
