/*
 * Stateless click handler that opens the room settings screen. Being an object, one shared
 * instance serves every caller.
 */
package `in`.lanrelin.liveher.ui.frgms

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils

import `in`.lanrelin.liveher.ui.act.RoomSettingActivity

internal object OpenRoomSettingsClick : Function1<ConstraintLayout, Unit> {
    override fun invoke(view: ConstraintLayout) {
        ActivityUtils.startActivity(RoomSettingActivity::class.java)
    }
}
