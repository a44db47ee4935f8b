/*
 * Maps the personal-info UiState stream, drops consecutive equal mapped values, and hands each new
 * one to a collector built from the binding.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectMappedUiState(
    uiState: StateFlow<PersonalViewModel.UiState>,
    binding: FragmentPersonalInfo2Binding
) {
    uiState
        .asMappedUiState()
        .distinctUntilChanged()
        .collect(binding.asCollector())
}
