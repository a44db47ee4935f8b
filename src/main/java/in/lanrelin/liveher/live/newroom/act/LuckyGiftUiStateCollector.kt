/*
 * Feeds each new non-null lucky gift reward from the room state to a LuckyGiftCollector for
 * display.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class LuckyGiftUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    /**
     * Suspends for as long as the collecting coroutine lives; a reward equal to the previous one
     * is not shown again.
     */
    suspend fun collect() {
        flow.mapNotNull { it.luckyGift }.distinctUntilChanged()
            .collect(LuckyGiftCollector(activity))
    }

}
