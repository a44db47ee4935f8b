/*
 * Flow of the profile data of each UI state; states without it emit nothing.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.MeBean
import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeUiStateMappedFlow(
    private val source: Flow<MainUiState>
) : Flow<MeBean> {
    override suspend fun collect(collector: FlowCollector<MeBean>) {
        source.collect { state ->
            state.mMeData?.let { collector.emit(it) }
        }
    }
}
