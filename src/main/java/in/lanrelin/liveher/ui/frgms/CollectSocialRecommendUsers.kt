/*
 * Runs the second UI step: SocialRecommendUsersFlow maps the fragment's state flow, consecutive equal
 * values are dropped, and each remaining value goes to SocialRecommendUsersCollector.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectSocialRecommendUsers(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SocialRecommendUsersFlow(stateFlow).distinctUntilChanged().collect(SocialRecommendUsersCollector(fragment))
    }
}
