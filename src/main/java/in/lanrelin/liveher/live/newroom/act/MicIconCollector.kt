/*
 * Sets the bottom mic icon for the current theme level from the local mic flag, and mutes the room
 * mic layout when the flag is false.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.FlowCollector

class MicIconCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val themeLevel = activity.viewModel.themeLevel
        activity.bottomFunBinding.viewRoomBottomMic.setImageResource(
            if (value) {
                RoomLevelRes.getRoomThemeBottomIconMicOn(themeLevel)
            } else {
                RoomLevelRes.getRoomThemeBottomIconMicOff(themeLevel)
            }
        )
        (activity.binding.layoutRoomViewMic).setMuteMic(!value)
    }
}
