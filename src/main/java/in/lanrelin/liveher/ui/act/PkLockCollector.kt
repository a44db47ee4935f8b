/*
 * Turns the UiState flow into PK lock flags and applies them to the activity.
 * PkLockFilterCollector pulls out non-null pkLock values, distinctUntilChanged drops repeats, and
 * PkLockSink writes each new flag.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class PkLockCollector(
    private val flow: StateFlow<RoomSettingViewModel.UiState>,
    private val activity: RoomSettingActivity,
) {
    /**
     * This never returns normally, because a StateFlow does not complete. Cancel the launching
     * coroutine to stop it.
     */
    suspend fun invokeSuspend() {
        val changes = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(PkLockFilterCollector(collector))
        }.distinctUntilChanged()
        changes.collect(PkLockSink(activity))
    }
}
