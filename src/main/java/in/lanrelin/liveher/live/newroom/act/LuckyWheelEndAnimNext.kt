/*
 * Runs after the kick-out pause and hides the banner. When one player is left, it shows the result
 * dialog, hides the wheel, clears the running flag, ends the wheel and drops the activity icon.
 * Otherwise it spins for the loser that follows the one just removed and marks the icon as in
 * play.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View
import `in`.lanrelin.liveher.databinding.LuckyWheelLayoutBinding
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse

internal class LuckyWheelEndAnimNext(
    private val rootView: LuckyWheelLayoutBinding,
    private val activity: RoomGame2Activity,
    private val data: RotatePanGameResponse.GameData,
    private val player: RotatePanGameResponse.Player
): (Long) -> Unit {
    override fun invoke(c: Long) {
        rootView.groupRotatepanKick.visibility = View.GONE
        // A count of 1 ends the game; any other count goes on to the next loser.
        if (rootView.rpvRotatepan.panNum == 1) {
            // 剩下一人 显示结果弹窗
            activity.showLuckyWheelResultDialog(data)
            activity.showLuckyWheel(LuckyWheelHideRoot)
            activity.isLuckyWheelRunning = false
            rootView.rpvRotatepan.endGame()
            rootView.imgRotatepanClose.visibility = View.VISIBLE
            // 删除幸运转盘图标
            val index =
                activity.activityIconAdapter.allData.firstOrNull { it is RoomLuckyWheelIconBean }
            if (index != null) {
                activity.activityIconAdapter.remove(index)
            }
        } else {
            //开启下一次游戏
            val indexOf =
                data.game.losers.indexOfFirst { it._id == player._id }
            val nextPlayer = data.game.losers.getOrNull(indexOf + 1)
            if (null != nextPlayer) {
                rootView.rpvRotatepan.startRotate(nextPlayer)
                // 更新图标
                val index = activity.activityIconAdapter.allData.indexOfFirst { it is RoomLuckyWheelIconBean }
                activity.activityIconAdapter.allData.getOrNull(index)?.let {
                    with(it as RoomLuckyWheelIconBean){
                        status = rootView.rpvRotatepan.gameStatus
                        // Same refresh as in the tick step, but gameing is true because a new spin
                        // has begun.
                        gameing = true
                        max = rootView.rpvRotatepan.maxPlayer
                        num = rootView.rpvRotatepan.leftPlayer
                        activity.activityIconAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
