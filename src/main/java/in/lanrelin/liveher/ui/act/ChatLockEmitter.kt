/*
 * Writes the chat-lock flag into the activity's room config and its lock-text switch.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class ChatLockEmitter(private val activity: RoomSettingActivity) :FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isLocked = value

        // Stored as 1 or 0; if data or roomConfig is null, the config write is skipped but the
        // switch is still set.
        activity.data?.roomConfig?.chatLocked = if (isLocked) 1 else 0
        activity.binding.swLockText.isChecked = value
    }
}
