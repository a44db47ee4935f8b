/*
 * Opens the share dialog whenever the view model's state carries a new share bean, suspending
 * while the StateFlow is collected.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.viewmodel.DiscoverHomeViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectShareBeanBlock(
    private val state: StateFlow<DiscoverHomeViewModel.UserBlockUiState>,
    private val fragment: DiscoverCountryFragment
) {
    suspend fun run() {
        // If another state field changes but the bean stays equal, distinctUntilChanged drops it,
        // so the dialog does not open twice.
        ShareBeanFlow(state).distinctUntilChanged().collect(
            ShareDialogCollector(fragment)
        )
    }
}
