/*
 * Flow that yields only the task reward values of a UI state source, and reads the source only
 * when collect is called.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialTaskRewardFlow(
    private val source: Flow<MainUiState>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SocialTaskRewardMapCollector(collector))
    }

}
