/*
 * Reads the room id from the activity's current room config each time it is invoked.
 */
package `in`.lanrelin.liveher.live.newroom.act

class LudoRoomIdProvider(
    private val roomActivity: RoomGame2Activity
) : Function0<String> {
    override fun invoke(): String {
        return roomActivity.currentInfo.roomConfig.roomId
    }

}
