/*
 * Runs the fourth UI step: SocialFindFriendDataFlow maps the state flow, repeated consecutive values are
 * dropped, and SocialFindFriendDataCollector renders each remaining friend data batch into the fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectSocialFindFriendData(
    private val fragment: SocialFragment,
    private val stateFlow: MutableStateFlow<MainUiState>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SocialFindFriendDataFlow(stateFlow).distinctUntilChanged().collect(SocialFindFriendDataCollector(fragment))
    }
}
