/*
 * Feeds the shared main UI state flow through MeUiStateMappedFlow, drops consecutive equal values,
 * and hands each remaining value to a MeUiStateSink bound to the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MeUiStateCollector(
    private val stateFlow: MutableStateFlow<MainUiState>,
    private val fragment: MeFragment
) {
    suspend fun collect() {
        MeUiStateMappedFlow(stateFlow)
            .distinctUntilChanged()
            .collect(MeUiStateSink(fragment))
    }
}
