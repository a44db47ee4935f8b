/*
 * Feeds each new non-null sign-in value from the main UI state to a SignDataCollector; run
 * suspends until cancelled, because a state flow never completes.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class SignStateRunner(
    private val stateFlow: MutableStateFlow<MainUiState>,
    private val activity: MainActivity
) {

    suspend fun run() {
        stateFlow
            .mapNotNull { it.mCheckSignData }
            .distinctUntilChanged()
            .collect(SignDataCollector(activity))
    }
}
