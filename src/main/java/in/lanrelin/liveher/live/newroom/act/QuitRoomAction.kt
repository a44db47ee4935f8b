/*
 * Deferred action that makes the room activity quit the room when invoked.
 */
package `in`.lanrelin.liveher.live.newroom.act

class QuitRoomAction(private val activity: RoomBase2Activity):()->Unit {

    override fun invoke() {
       activity.quitRoom()
    }
}
