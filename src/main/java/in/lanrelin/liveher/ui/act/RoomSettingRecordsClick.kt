/*
 * Click handler for the room records entry. It clears the records red dot and reports the menu
 * click to RoomBizV2. It then opens the records screen for this room's id, passed under the
 * "roomId" extra.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import `in`.lanrelin.liveher.databinding.ActivityRoomSettingBinding
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.RoomInfoV2

class RoomSettingRecordsClick(
    private val binding: ActivityRoomSettingBinding,
    private val activity: RoomSettingActivity,
    private val room: RoomInfoV2
) : (ConstraintLayout) -> Unit {
    override fun invoke(view: ConstraintLayout) {
        // The dot is hidden first, so it is already gone when the user returns from the records
        // screen.
        binding.viewRecordsRed.visibility = View.GONE
        RoomBizV2.getInstance().menuSettingClick()
        activity.startActivity(
            Intent(activity.thisAty, RoomActionRecordsActivity::class.java)
                .putExtra("roomId", room.roomConfig.roomId)
        )
    }
}
