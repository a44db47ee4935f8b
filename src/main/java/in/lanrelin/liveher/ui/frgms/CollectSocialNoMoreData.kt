/*
 * Runs the third UI step: SocialNoMoreDataFlow maps the state flow, distinctUntilChanged drops
 * repeated consecutive values, and SocialNoMoreDataCollector applies each remaining no-more-data
 * signal to the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectSocialNoMoreData(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SocialNoMoreDataFlow(stateFlow).distinctUntilChanged().collect(SocialNoMoreDataCollector(fragment))
    }
}
