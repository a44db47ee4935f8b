/*
 * Returns the activity's current room id, read anew on each call.
 */
package `in`.lanrelin.liveher.live.newroom.act

internal class SpyRoomIdProvider(private val activity: RoomGame2Activity): () -> String{
    override fun invoke(): String {
        return activity.currentInfo.roomConfig.roomId
    }
}
