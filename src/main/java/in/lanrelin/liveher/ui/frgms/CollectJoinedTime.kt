/*
 * Turns the UiState stream into joined-time strings and writes each one to tvJoinedTime, skipping
 * a rewrite when a state change leaves that string equal.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectJoinedTime(
    uiState: StateFlow<PersonalViewModel.UiState>,
    binding: FragmentPersonalInfo2Binding
) {
    uiState
        .asJoinedTimeState()
        .distinctUntilChanged()
        .collect(JoinedTimeCollector(binding))
}
