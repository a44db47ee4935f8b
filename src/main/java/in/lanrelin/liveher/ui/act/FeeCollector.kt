/*
 * Turns the UiState flow into fee values for the activity. FeeFilterCollector adapts each state to
 * an Int, distinctUntilChanged removes repeats, and FeeSink writes each new fee.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class FeeCollector(
    private val flow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity,
) {
    /**
     * If the fee arrives as 100 and then 100 again, FeeSink receives it only once.
     */
    suspend fun invokeSuspend() {
        val changes = object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(FeeFilterCollector(collector))
        }.distinctUntilChanged()
        changes.collect(FeeSink(activity))
    }
}
