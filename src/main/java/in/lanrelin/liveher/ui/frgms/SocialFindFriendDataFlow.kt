/*
 * Flow of the find-friend pages of each UI state; states without a page emit nothing.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.FindFriendData
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialFindFriendDataFlow(
    private val source: Flow<MainUiState>
) : Flow<FindFriendData> {
    override suspend fun collect(collector: FlowCollector<FindFriendData>) {
        source.collect { state ->
            state.mFindFriendData?.let { collector.emit(it) }
        }
    }
}
