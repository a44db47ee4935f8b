/*
 * Drives the task status: reward values are read from the state flow, consecutive duplicates are
 * dropped, and each change updates the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectSocialTaskReward(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = SocialTaskRewardFlow(stateFlow).distinctUntilChanged()
        // Suspends until cancelled, because a StateFlow never completes.
        flow.collect(SocialTaskRewardCollector(fragment))
    }
}
