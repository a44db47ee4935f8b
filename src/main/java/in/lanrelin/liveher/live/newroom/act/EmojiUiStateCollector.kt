/*
 * Routes each new non-null emoji from the room state to an EmojiCollector, which shows it on the
 * mic layout.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class EmojiUiStateCollector(
    private val flow: MutableStateFlow<GameRoomUiState>,
    private val activity: YSGameRoomActivity
) {

    /**
     * Runs until its coroutine is cancelled; null emojis are skipped, and an emoji equal to the
     * previous one is dropped.
     */
    suspend fun collect(){
        flow.mapNotNull { it.emoji }.distinctUntilChanged()
            .collect(EmojiCollector(activity))
    }

}
