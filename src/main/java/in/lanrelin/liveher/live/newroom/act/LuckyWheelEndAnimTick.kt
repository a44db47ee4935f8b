/*
 * Runs when the end-of-spin timer fires for an eliminated player. It takes the player off the
 * wheel and shows the kick-out banner with their name and head image. It then syncs the room's
 * wheel activity icon with the wheel's status and counts, marking it not in play.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse

internal class LuckyWheelEndAnimTick(
    private val rootView: LuckyWheelLayoutBinding,
    private val player: RotatePanGameResponse.Player,
    private val data: RotatePanGameResponse.GameData,
    private val activity: RoomGame2Activity
): (Long) -> Unit {
    override fun invoke(c: Long) {
        rootView.rpvRotatepan.remove(player._id)
        // panNum is read after the removal above, so with 4 left on the wheel and max_players 8
        // the label reads "4/8".
        rootView.txtRotatepanJoinnums.text = "${rootView.rpvRotatepan.panNum}/${data.game.max_players}"
        rootView.groupRotatepanKick.visibility = View.VISIBLE
        rootView.imgRotatepanTickEmoji.loadImage(R.drawable.wheel_kickout_bg, activity)
        rootView.txtRotatepanTickname.text = player.name
        rootView.imgRotatepanTickHead.loadImage(player.head , activity , LuckyWheelTickHeadLoaded)
        // 更新图标
        val index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomLuckyWheelIconBean }
        activity.activityIconAdapter.allData.getOrNull(index)?.let {
            with(it as RoomLuckyWheelIconBean){
                status = rootView.rpvRotatepan.gameStatus
                gameing = false
                max = rootView.rpvRotatepan.maxPlayer
                num = rootView.rpvRotatepan.leftPlayer
                activity.activityIconAdapter.notifyItemChanged(index)
            }
        }
    }
}
