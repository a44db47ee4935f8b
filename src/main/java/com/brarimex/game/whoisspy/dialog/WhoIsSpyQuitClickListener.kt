/*
 * Handles a tap on the quit image: if the dialog's own user is still in the game, a confirmation
 * tips dialog is shown first; otherwise it quits and closes at once.
 */
package com.brarimex.game.whoisspy.dialog

import android.widget.ImageView
import com.brarimex.game.R
import `in`.lanrelin.liveher.model.WhoIsSpyData

class WhoIsSpyQuitClickListener(
    private val data: WhoIsSpyData,
    private val dialog: WhoIsSpyDialog,
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        // A player counts as in the game only if their uid is in playerList, so an empty list
        // always takes the direct quit path.
        val isPlayer = data.playerList.any { player -> player.uid == dialog.myUid }
        if (isPlayer) {
            // 游戏中退出游戏弹窗确认
            val content = dialog.mContext.getString(R.string.sud_are_you_quit_lost)
            val confirmText = dialog.mContext.getString(R.string.sud_exit)
            dialog.showGameTipsDialog(content, confirmText, WhoIsSpyQuitConfirm(dialog))
        } else {
            // 没游戏中退出游戏
            dialog.listener.quit()
            dialog.listener.clickClose()
        }
    }
}
