/*
 * Shows a new room name on the settings screen and keeps it in the room's config.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class NameEmitter(private val activity: RoomSettingActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.data?.roomConfig?.roomName = value
        activity.binding.txtRoomName.text = value
    }
}
