/*
 * Returns the activity's current room id, read afresh on every call.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomIdProvider(private val activity: RoomGame2Activity) : Function0<String> {
    override fun invoke(): String {
        return activity.currentInfo.roomConfig.roomId
    }
}
