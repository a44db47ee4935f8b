/*
 * Keeps the personal-id part of the screen in step with the view model state: ids are
 * null-filtered, deduplicated, then handed to PersonalIdCollector.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding
import `in`.lanrelin.liveher.ui.viewmodel.PersonalViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectPersonalIds(
    flow: StateFlow<PersonalViewModel.UiState>,
    binding: ActivityPersonalInfo2Binding,
    activity: PersonalInfoActivity
) {
    // A StateFlow never completes, so this call suspends until the caller's coroutine is
    // cancelled.
    PersonalIdMapNotNullFlow(flow)
        .distinctUntilChanged()
        .collect(PersonalIdCollector(binding, activity))
}
