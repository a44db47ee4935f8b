/*
 * Callback that kicks a room user by passing the Boolean it receives, with the user's aid, to
 * kickItOut.
 */
package `in`.lanrelin.liveher.live.newroom

import android.content.Context

import `in`.lanrelin.liveher.model.RoomUserBean

internal class KickOutConfirmAction(
    private val model: GameRoomViewModel,
    private val context: Context,
    private val bean: RoomUserBean,
) : (Boolean) -> Unit {
    override fun invoke(isBlackList: Boolean) {
        model.kickItOut(context, bean.aid, isBlackList)
    }
}
