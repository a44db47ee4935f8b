/*
 * The voice room's menu (RoomMenuDialog): an entry, told apart by its icon, sets the room's
 * password, mutes every seat, shows the like ranking, opens the seat themes, the share panel or the
 * settings, or leaves the room.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Intent
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.newroom.dialog.RoomLikeRankDialog
import `in`.lanrelin.liveher.ui.act.RoomMicThemeActivity

class RoomMenuClick(private val activity: RoomGame2Activity) : (Int) -> Unit {
    override fun invoke(icon: Int) {
        when (icon) {
            R.mipmap.ic_live_menu_icon_lock, R.mipmap.ic_live_menu_icon_unlock -> activity.mRoomSettingPasswordDialog.show()
            R.mipmap.ic_live_menu_icon_mic -> activity.viewModel.muteAllMic()
            R.mipmap.ic_live_menu_icon_love -> RoomLikeRankDialog.newInstance(`in`.lanrelin.liveher.live.RoomBizV2.instance.roomID).show(activity.supportFragmentManager)
            R.mipmap.ic_live_menu_icon_theme -> activity.startActivity(Intent(activity, RoomMicThemeActivity::class.java).putExtra("roomId", activity.viewModel.uiStateFlow.value.mRoomId))
            R.mipmap.ic_live_menu_icon_more -> activity.showRoomSetting()
            R.mipmap.ic_live_menu_icon_share -> activity.shareRoom()
            R.mipmap.ic_live_menu_icon_exit -> activity.tryLeaveRoom(QuitRoomAction(activity))
        }
    }
}
