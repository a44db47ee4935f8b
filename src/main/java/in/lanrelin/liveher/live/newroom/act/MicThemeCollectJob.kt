/*
 * Sends each changed micTheme value of the room state to MicThemeCollector. It suspends until
 * cancelled, because a StateFlow never completes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun RoomBase2Activity.collectMicThemeState(thisRun:StateFlow<RoomViewModel.UiState>) {
   thisRun.map { it.micTheme }.distinctUntilChanged().collect(MicThemeCollector(this))
}
