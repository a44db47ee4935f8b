/*
 * Writes a room name into the room config, if present, and into the name text view.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class RoomNameCollector(private val activity: RoomSettingActivity) : FlowCollector<String> {
    override suspend fun emit(name: String) {
        activity.data?.roomConfig?.roomName = name
        activity.binding.txtRoomName.text = name
    }
}
