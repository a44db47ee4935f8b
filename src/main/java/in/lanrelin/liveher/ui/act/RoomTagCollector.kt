/*
 * Writes a room tag name into the room config, when one exists, and into the tag text view.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class RoomTagCollector(private val activity: RoomSettingActivity) : FlowCollector<String> {
    override suspend fun emit(name: String) {
        activity.data?.roomConfig?.tagName = name
        activity.binding.txtRoomTag.text = name
    }

}
