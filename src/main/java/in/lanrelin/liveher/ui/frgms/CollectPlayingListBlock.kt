/*
 * Keeps the fragment's playing list in step with the view model state, suspending for as long as
 * the StateFlow is collected.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectPlayingListBlock(
    private val state: StateFlow<DiscoverHomeViewModel.UserBlockUiState>,
    private val fragment: DiscoverCountryFragment
) {
    suspend fun run() {
        // distinctUntilChanged drops a list equal to the one before, so a state change elsewhere
        // does not re-send the same list.
        PlayingListFlow(state).distinctUntilChanged().collect(
            PlayingListSubscriber(fragment)
        )
    }
}
