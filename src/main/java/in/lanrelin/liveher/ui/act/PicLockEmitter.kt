/*
 * Writes the pic-lock flag into the activity's room config and its send-pic switch.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class PicLockEmitter(private val activity: RoomSettingActivity) :FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isLocked = value

        // Stored as 1 or 0; if data or roomConfig is null, the config write is skipped but the
        // switch is still set.
        activity.data?.roomConfig?.picLocked = if (isLocked) 1 else 0
        activity.binding.swSendPic.isChecked = value
    }
}
