/*
 * Passes a call with no arguments on to the activity's quitRoom.
 */
package `in`.lanrelin.liveher.live.newroom.act

class QuitRoomAction(private val activity: YSGameRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.quitRoom()
    }
}
