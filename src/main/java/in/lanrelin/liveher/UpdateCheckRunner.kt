/*
 * Runs the activity's update check whenever the update flag in the main UI state changes to a
 * non-zero value.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class UpdateCheckRunner(
    private val stateFlow: MutableStateFlow<MainUiState>,
    private val activity: MainActivity
) {

    suspend fun run() {
        // Repeats are removed before zeros, so the flags 1, 0, 1 trigger two checks.
        IntFilterFlow(
            CheckUpdateMapFlow(stateFlow)
                .distinctUntilChanged()
        )
            .collect(UpdateCheckCollector(activity))
    }
}
