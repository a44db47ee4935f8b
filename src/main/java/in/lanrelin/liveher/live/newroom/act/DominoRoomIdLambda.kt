/*
 * Returns the current room id, read again from the activity on each call.
 */
package `in`.lanrelin.liveher.live.newroom.act

class DominoRoomIdLambda(
    private val activity: RoomGame2Activity
) : () -> String {
    override fun invoke(): String {
        return activity.currentInfo.roomConfig.roomId
    }
}
