/*
 * Runs the third UI step: CollectUiStep3Flow maps the state flow, distinctUntilChanged drops
 * repeated consecutive values, and CollectUiStep3Collector applies each remaining no-more-data
 * signal to the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectUiStep3(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val step3Flow = CollectUiStep3Flow(stateFlow)
        val step3FlowDistinctUntilChanged = step3Flow.distinctUntilChanged()
        step3FlowDistinctUntilChanged.collect(CollectUiStep3Collector(fragment))
    }
}
