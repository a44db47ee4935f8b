/*
 * Feeds non-null giftAnim values to GiftAnimCollector and skips an equal bean in consecutive
 * states, so a repeated state does not play one animation twice.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectGiftAnim(stateFlow: StateFlow<RoomViewModel.UiState>, activity: RoomBase2Activity) {
    stateFlow.mapNotNull { uiState -> uiState.giftAnim }
        .distinctUntilChanged()
        .collect(GiftAnimCollector(activity))
}
