/*
 * Collects LoadingStatus values derived from the view-model state and hands each one to a
 * LoadingStatusCollector bound to the activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadingStatusObserver(
    private val flow: StateFlow<PersonalViewModel.UiState>,
    private val activity: PersonalInfoActivity
) {
    suspend fun observe() {
        activity.run {
            // A status equal to the previous one is dropped, so the dialog is not rebuilt when it
            // repeats.
            LoadingStatusFlow(flow).distinctUntilChanged().collect(LoadingStatusCollector(this))
        }
    }
}
