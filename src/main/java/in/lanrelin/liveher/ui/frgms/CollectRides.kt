/*
 * Streams the rides list out of UiState into RidesCollector, which builds the grid; equal
 * consecutive lists are dropped so the grid is not rebuilt needlessly.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectRides(
    uiState: StateFlow<PersonalViewModel.UiState>,
    binding: FragmentPersonalInfo2Binding,
    fragment: PersonalInfoFragment
) {
    uiState
        .asRidesState()
        .distinctUntilChanged()
        .collect(RidesCollector(binding, fragment))
}
