/*
 * Watches the screen's UiState flow for as long as it runs. Each state goes through a
 * PicLockFilterCollector, distinctUntilChanged drops repeats that match the previous output, and a
 * PicLockSink bound to the activity receives what is left.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class PicLockCollector(
    private val flow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity,
) {
    /**
     * StateFlow collection never completes, so this only ends when the calling coroutine is
     * cancelled.
     */
    suspend fun invokeSuspend() {
        val changes = object : Flow<RoomSettingViewModel.UiState> {
            override suspend fun collect(collector: FlowCollector<RoomSettingViewModel.UiState>) = flow.collect(PicLockFilterCollector(collector))
        }.distinctUntilChanged()
        changes.collect(PicLockSink(activity))
    }
}
