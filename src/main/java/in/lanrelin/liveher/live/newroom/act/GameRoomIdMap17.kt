/*
 * Writes the activity's current mRoomId into room_id, replacing any value already there.
 */
package `in`.lanrelin.liveher.live.newroom.act

class GameRoomIdMap17(private val activity: YSGameRoomActivity) : (HashMap<String, Any>) -> Unit{
    override fun invoke(map: HashMap<String, Any>) {
        map["room_id"] = activity.mRoomId
    }
}
