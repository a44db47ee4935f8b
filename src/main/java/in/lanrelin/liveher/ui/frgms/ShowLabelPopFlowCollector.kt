/*
 * Turns each UI state that carries profile data into a ShowLabelPopTrigger wrapping its
 * showLabelPop value, and emits it into the wrapped collector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.frgms.MeFragment.ShowLabelPopTrigger
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.FlowCollector

/** Maps each UI state to a label pop trigger, skipping states without profile data. */
internal class ShowLabelPopFlowCollector(private val unsafeFlow: FlowCollector<ShowLabelPopTrigger>) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        // A state with null profile data emits nothing, so downstream keeps its last trigger.
        value.mMeData?.let { unsafeFlow.emit(ShowLabelPopTrigger(it.showLabelPop)) }
    }
}
