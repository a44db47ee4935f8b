/*
 * Writes announcement text into the room config, when present, and the announcement view.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class AnnounceSink(
    private val activity: RoomSettingActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.data?.roomConfig?.announce = value
        activity.binding.txtRoomAnnounce.text = value
    }
}
