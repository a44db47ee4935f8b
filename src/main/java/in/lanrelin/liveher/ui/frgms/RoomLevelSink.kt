/*
 * Renders the room level panel from a level value and records the level index on the owning
 * fragment.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.tycoon.RoomLevelRes
import kotlinx.coroutines.flow.FlowCollector

class RoomLevelSink(
    private val owner: RoomSettingProfileFragment,
) : FlowCollector<RoomViewModel.RoomLevel> {
    override suspend fun emit(value: RoomViewModel.RoomLevel) {
        owner.run {
            // Records the level index on the fragment.
            level = RoomLevelRes.getRoomLevelIndex(value.roomLevel)
            binding.run {
                txtLevelNow.text = "Lv.${value.roomLevel}"
                txtLevelNow.setTextColor(RoomLevelRes.getRoomLevelColor(value.roomLevel))
                txtLevelNext.text = "Lv.${value.nextRoomLevel}"
                txtLevelExp.text = "${value.roomExp}/${value.levelUpRoomExp}"
                // The rate is scaled by 100, so a rate of 0.375 gives progress 37 after
                // truncation.
                ypbLevel.progress = (value.roomLevelRate * 100).toInt()
                RoomLevelRes.getRoomLevelProgressColor(value.roomLevel).also {
                    // Uses the first two entries of the returned colors for the bar gradient.
                    ypbLevel.setGradientColor(it[0], it[1])
                }
                txtLevelNext2.text = "Lv.${value.nextRoomLevel}"
            }
        }
    }
}
