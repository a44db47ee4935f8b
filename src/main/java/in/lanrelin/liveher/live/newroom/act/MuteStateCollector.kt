/*
 * Shows the mute flag in the room controls. True sets the theme's SoundNor bottom icon and shows
 * the top mute group. False sets the plain sound icon and hides that group.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.FlowCollector

internal class MuteStateCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The theme is read at each emit, so a theme change alone does not refresh the icon.
        val theme = activity.viewModel.themeLevel
        if (value) {
            activity.bottomFunBinding.viewRoomBottomSound.setImageResource(RoomLevelRes.getRoomThemeBottomIconSoundNor(theme))
            activity.topFunBinding.groupRoomTopMute.visibility = View.VISIBLE
        } else {
            activity.bottomFunBinding.viewRoomBottomSound.setImageResource(RoomLevelRes.getRoomThemeBottomIconSound(theme))
            activity.topFunBinding.groupRoomTopMute.visibility = View.GONE
        }
    }
}
