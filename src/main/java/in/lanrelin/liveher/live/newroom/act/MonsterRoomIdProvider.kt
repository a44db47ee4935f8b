/*
 * Supplies the room id from the activity's current room config on each call.
 */
package `in`.lanrelin.liveher.live.newroom.act

class MonsterRoomIdProvider(private val roomActivity: RoomGame2Activity) : Function0<String> {

    override fun invoke(): String {
        return roomActivity.currentInfo.roomConfig.roomId
    }


}
