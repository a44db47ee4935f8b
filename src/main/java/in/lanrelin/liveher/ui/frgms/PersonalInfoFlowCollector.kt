/*
 * Turns each UI state that carries profile data into a ShowLabelPopTrigger built from its
 * personalInfoStatus, so any ShowLabelPopTrigger collector can consume that status.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.frgms.MeFragment.ShowLabelPopTrigger
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.FlowCollector

/** Maps each UI state to a personal info status trigger, skipping states without profile data. */
internal class PersonalInfoFlowCollector(private val unsafeFlow: FlowCollector<ShowLabelPopTrigger>) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        // Null profile data returns early and emits nothing.
        val data = value.mMeData ?: return
        unsafeFlow.emit(ShowLabelPopTrigger(data.personalInfoStatus))
    }
}
