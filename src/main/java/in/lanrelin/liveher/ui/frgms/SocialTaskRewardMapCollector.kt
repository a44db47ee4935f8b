/*
 * Unwraps each UI state into its task reward value for the downstream collector, and emits nothing
 * when the user data or the flag is null.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.ui.state.MainUiState
import kotlinx.coroutines.flow.FlowCollector

class SocialTaskRewardMapCollector(
    private val collector: FlowCollector<Int>
): FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        // Forward the task reward flag only when user data is present
        val mData = value.mMeData?.hasTaskReward
        if (mData != null) {
            collector.emit(mData)
        }
    }
}
