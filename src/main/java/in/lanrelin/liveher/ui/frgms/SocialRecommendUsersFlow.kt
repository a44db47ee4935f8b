/*
 * Flow of the recommended users of each UI state; states without the list emit nothing.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.SocialRecommendUser
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialRecommendUsersFlow(
    private val source: Flow<MainUiState>
) : Flow<List<SocialRecommendUser>> {
    override suspend fun collect(collector: FlowCollector<List<SocialRecommendUser>>) {
        source.collect { state ->
            state.recommendUserList?.let { collector.emit(it) }
        }
    }
}
