/*
 * Keeps the fragment's activity-support layout in step with the eventSupportSwitch field of the
 * room UI state, showing it only while the value is 1.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class SupportSwitchJob(
    private val flow: StateFlow<RoomViewModel.UiState>,
    private val fragment: RoomSettingProfileFragment
) {
    suspend fun collect() {
        // Collecting a StateFlow never completes, so this suspends until its coroutine is
        // cancelled; distinctUntilChanged skips writes when other state fields change.
        flow.map { it.eventSupportSwitch }
            .distinctUntilChanged()
            .collect { isSwitchOn ->
                fragment.binding.layoutActivitySupport.visibility =
                    if (isSwitchOn == 1) View.VISIBLE else View.GONE
            }
    }
}
