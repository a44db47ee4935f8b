/*
 * Deferred action that makes a room screen quit its room when invoked: the voice room
 * (RoomBase2Activity) or the game room (YSGameRoomActivity).
 */
package `in`.lanrelin.liveher.live.newroom.act

class QuitRoomAction private constructor(private val quit: () -> Unit) : () -> Unit {

    constructor(activity: RoomBase2Activity) : this({ activity.quitRoom() })

    constructor(activity: YSGameRoomActivity) : this({ activity.quitRoom() })

    override fun invoke() {
        quit()
    }
}
