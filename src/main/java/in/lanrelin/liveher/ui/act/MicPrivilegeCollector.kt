/*
 * Maps the microphone privilege code from the room state to a label string, and records the code
 * in the room config.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.R

import kotlinx.coroutines.flow.FlowCollector

class MicPrivilegeCollector(private val activity: RoomSettingActivity) : FlowCollector<Int> {
    override suspend fun emit(priv: Int) {
        // The raw code is stored even when it matches none of the cases below.
        activity.data?.roomConfig?.privilege = priv
        activity.binding.txtRoomMic.text = activity.getString(
            when (priv) {
                // Any code other than 2 or 3, for example 0 or 5, shows the same label as 1.
                1 -> R.string.turnon
                2 -> R.string.follower
                3 -> R.string.rommowner_room
                else -> R.string.turnon
            }
        )
    }

}
