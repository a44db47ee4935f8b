/*
 * Keeps the in-room entry of the screen in sync with the view model state.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectInRoom(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    // distinctUntilChanged compares InRoom values with equals, so the view is only updated when
    // the room value changes; on a StateFlow this never returns normally.
    InRoomMapFlow(flow)
        .distinctUntilChanged()
        .collect(InRoomCollector(binding, activity))
}
