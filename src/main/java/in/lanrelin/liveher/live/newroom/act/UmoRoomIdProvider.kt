/*
 * Supplies the room id, read fresh from the activity's current room config on each call.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class UmoRoomIdProvider(
    private val activity: RoomGame2Activity,
) : () -> String {

    override fun invoke(): String = activity.currentInfo.roomConfig.roomId
}
