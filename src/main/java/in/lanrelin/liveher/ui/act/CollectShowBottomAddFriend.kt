/*
 * Collects the screen's UI state, keeps only its showBottomAddFriendAndFollow value and passes
 * each changed value to BottomAddFriendCollector, which updates the binding; equal consecutive
 * values are dropped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun collectShowBottomAddFriend(
    stateFlow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
) {
    stateFlow.map { it.showBottomAddFriendAndFollow }
        .distinctUntilChanged()
        .collect(BottomAddFriendCollector(binding))
}
