/*
 * Feeds DecorationVo values taken from the view-model state to a DecorationCollector for the
 * activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class DecorationObserver(
    private val flow: StateFlow<PersonalViewModel.UiState>,
    private val activity: PersonalInfoActivity
) {

    suspend fun observe() {
        // distinctUntilChanged lets through only a decoration that differs from the last one, and
        // this call suspends as long as the StateFlow is collected.
        DecorationVoFlow(flow).distinctUntilChanged().collect(DecorationCollector(activity))
    }
}
