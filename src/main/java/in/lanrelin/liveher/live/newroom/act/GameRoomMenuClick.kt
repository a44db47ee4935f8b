/*
 * Dispatches taps on the game room's menu icons, keyed by the drawable resource id passed in, to
 * statistics logging, dialogs, screens and view model calls of the owning activity. Most branches
 * first call Stat.exposure with a room_id map and then act, and ids that match no branch are
 * ignored.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Intent
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toStoreDress
import `in`.lanrelin.liveher.live.newroom.dialog.RoomEffectsDialog
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.moments.event.JumpWebEvent
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

class GameRoomMenuClick(private val activity: YSGameRoomActivity) :
    (Int) -> Unit {

    override fun invoke(viewId: Int) {
        when (viewId) {
            R.drawable.ic_room_setting -> {
                Stat.exposure(2, 1334, 40, "0-0", map = mapAny { put("room_id", activity.mRoomId) })
                // The actorRoomConfig object handed to the dialog is the same one
                // updateRoomSetting receives, and it is sent only when the first callback gets
                // true; the second callback refreshes the mic layout.
                val state = activity.mViewModel.flowRoomInfo
                val dialog = RoomEffectsDialog(
                    activity.thisAty,
                    state.roomConfig.actorRoomConfig,
                    { // 是否点了确定
                        if (it) activity.mViewModel.updateRoomSetting(state.roomConfig.actorRoomConfig)
                    }, {
                        activity.binding.mRoomMicLayout.updateMic()
                    },
                    1
                )
                dialog.show()
            }
            R.drawable.ic_mic -> {
                // Both mic icons call the same muteAllMic, which takes no argument, so only the
                // logged status differs: off for ic_mic and on for ic_no_mic.
                Stat.exposure(2, 1336, 40, "0-0", mapAny { put("status", "off") }, mapAny { put("room_id", activity.mRoomId) })
                activity.mViewModel.muteAllMic()
            }
            R.drawable.ic_no_mic -> {
                Stat.exposure(2, 1336, 40, "0-0", mapAny { put("status", "on") }, mapAny { put("room_id", activity.mRoomId) })
                activity.mViewModel.muteAllMic()
            }
            R.drawable.ic_share_dis -> {
                Stat.exposure(2, 1172, 40, "0-0", map = mapAny { put("room_id", activity.mRoomId) })
                activity.mViewModel.share()
            }
            R.drawable.ic_setting -> {
                Stat.exposure(2, 1335, 40, "0-0", map = mapAny { put("room_id", activity.mRoomId) })
                val intent = Intent(activity.thisAty, MallActivity::class.java)
                intent.toStoreDress()
                activity.startActivity(intent)
            }
            R.drawable.ic_report -> {
                // Reports the room owner, named by the aid in flowRoomInfo, through a JumpWebEvent
                // with from set to gameRoom; no exposure is logged in this branch.
                val openId = activity.mViewModel.flowRoomInfo.roomOwner.aid
                val eventBusEvent = JumpWebEvent(aid = openId, from = "gameRoom")
                eventBusEvent.goReport()
            }
            R.drawable.ic_clear -> {
                Stat.exposure(2, 1337, 40, "0-0", map = mapAny { put("room_id", activity.mRoomId) })
                // clearMsg runs only from the confirm button; cancelling leaves the messages as
                // they are.
                TipCommonDialog(
                    activity.thisAty,
                    activity.getString(R.string.hint_clear_msg),
                    activity.getString(R.string.clear_msg_tip),
                    sureTx = activity.getString(R.string.Ok),
                    cancelTx = activity.getString(R.string.Cancel),
                    clickSure = {
                        activity.mViewModel.clearMsg()
                    }).show()
            }
            R.drawable.ic_musics -> {
                Stat.exposure(2,1307,40,"0-0",map= mapAny { put("room_id", activity.mRoomId) })
                // Sets the play_center_music_red preference to false before the music UI opens.
                // Afterwards the UI state is cast to GameRoomUiState, which throws
                // ClassCastException if it holds another type, and showMusicIcon is set on that
                // object in place.
                putPfs("play_center_music_red", false)
                RoomMusicUtil.getInstance().showUI(activity.thisAty)
                (activity.mViewModel._uiStateFlow.value as GameRoomUiState).showMusicIcon = true
            }
        }
    }
}
