/*
 * Runs the state flow through ShowLabelPopFlowCollector, drops a trigger equal to the previous
 * one, and hands the rest to ShowLabelPopCollector to show or cancel the guide dialog.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.frgms.MeFragment.ShowLabelPopTrigger
import `in`.lanrelin.liveher.ui.state.MainUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects distinct label pop triggers derived from the UI state.
internal suspend fun MeFragment.collectShowLabelPop(flow: MutableStateFlow<MainUiState>) {
    // State changes that leave the trigger equal do not re-run the dialog logic.
    kotlinx.coroutines.flow.flow<ShowLabelPopTrigger> { flow.collect(ShowLabelPopFlowCollector(this)) }
        .distinctUntilChanged().collect(ShowLabelPopCollector(this))
}
