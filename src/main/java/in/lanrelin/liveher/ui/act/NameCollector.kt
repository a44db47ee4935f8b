/*
 * Collects NameFlow over the room settings state, drops a value equal to the one before it, and
 * passes each remaining name to NameEmitter for the activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NameCollector(val flow: StateFlow<RoomSettingViewModel.UiState>,private val activity: RoomSettingActivity) {
    suspend fun invokeSuspend() {
        NameFlow(flow).distinctUntilChanged().collect(
            NameEmitter(activity)
        )
    }
}
