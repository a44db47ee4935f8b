/*
 * Runs the second UI step: CollectUiStep2Flow maps the fragment's state flow, consecutive equal
 * values are dropped, and each remaining value goes to CollectUiStep2Collector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectUiStep2(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val step2Flow = CollectUiStep2Flow(stateFlow)
        val step2FlowDistinctUntilChanged = step2Flow.distinctUntilChanged()
        step2FlowDistinctUntilChanged.collect(CollectUiStep2Collector(fragment))
    }
}
