/*
 * Sends each changed micTheme value of the room state to MicThemeCollector, the live seats while
 * the room is in live mode. It suspends until
 * cancelled, because a StateFlow never completes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.widget.RoomMicLayout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectMicThemeState(flow:StateFlow<RoomViewModel.UiState>) {
   flow.map { if (it.mRoomMode == 2) RoomMicLayout.LIVE_THEME else it.micTheme }.distinctUntilChanged().collect(MicThemeCollector(this))
}
