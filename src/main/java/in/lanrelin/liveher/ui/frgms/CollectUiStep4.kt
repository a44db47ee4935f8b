/*
 * Runs the fourth UI step: CollectUiStep4Flow maps the state flow, repeated consecutive values are
 * dropped, and CollectUiStep4Collector renders each remaining friend data batch into the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectUiStep4(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val step4Flow = CollectUiStep4Flow(stateFlow)
        val step4FlowDistinctUntilChanged = step4Flow.distinctUntilChanged()
        step4FlowDistinctUntilChanged.collect(CollectUiStep4Collector(fragment))
    }
}
