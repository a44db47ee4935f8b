/*
 * Feeds PersonalInfoUiCollector from the view model's UI state. The call suspends for as long as
 * the state flow is collected.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun collectPersonalInfo(
    uiState: StateFlow<PersonalViewModel.UiState>,
    activity: PersonalInfoActivity,
    binding: ActivityPersonalInfo2Binding,
) {
    // States whose info is null are skipped. An info value equal to the previous one does not
    // redraw the page.
    uiState.map {
        it.info
    }.filterNotNull().distinctUntilChanged().collect(PersonalInfoUiCollector(activity, binding))
}
