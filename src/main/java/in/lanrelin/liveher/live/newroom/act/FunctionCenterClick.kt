/*
 * The voice room's function center: a tapped tool, told apart by its icon, opens the room
 * background dialog or the chat history, mutes or unmutes every seat, opens the tasks, starts a
 * room or mic PK (CreatorPKActivity) or opens the PK square. Tools
 * without an action here only close the center.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.newroom.dialog.RoomBackgroundDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.widget.dialog.RoomChatMsgDialog

class FunctionCenterClick(private val activity: RoomGame2Activity) : (Int) -> Unit {
    override fun invoke(icon: Int) {
        when (icon) {
            R.drawable.fun_center_change_bg -> RoomBackgroundDialog().show(activity.supportFragmentManager)
            R.drawable.fun_center_chat_history -> RoomChatMsgDialog().show(activity.supportFragmentManager)
            R.drawable.fun_center_all_mic_off, R.drawable.fun_center_all_mic_on -> activity.viewModel.muteAllMic()
            R.drawable.fun_center_task, R.raw.fun_center_task_reward -> LoginManager.getInstance().goTask(activity.thisAty, true)
            R.drawable.fun_center_room_pk, R.drawable.fun_center_mic_pk -> activity.startActivity(
                android.content.Intent(activity, com.brarimex.room_pk.ui.act.CreatorPKActivity::class.java)
                    .putExtra("roomid", activity.currentInfo.roomConfig.roomId)
                    .putExtra("type", if (icon == R.drawable.fun_center_room_pk) 2 else 0)
            )
            R.drawable.fun_center_pk_square ->
                activity.startActivity(android.content.Intent(activity, com.brarimex.room_pk.ui.act.PksquareActivity::class.java))
        }
    }
}
