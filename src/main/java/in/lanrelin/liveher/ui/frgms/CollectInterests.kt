/*
 * Feeds interest labels from the UiState stream into InterestsCollector; equal consecutive lists
 * are skipped, so the tag adapter is refreshed only when the labels change.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectInterests(
    uiState: StateFlow<PersonalViewModel.UiState>,
    fragment: PersonalInfoFragment,
    binding: FragmentPersonalInfo2Binding
) {
    uiState
        .asInterests()
        .distinctUntilChanged()
        .collect(InterestsCollector(fragment, binding))
}
