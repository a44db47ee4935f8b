/*
 * Puts the activity's current room id under "room_id" in the request map.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomIdParams(private val activity: YSGameRoomActivity) : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        map["room_id"] = activity.mRoomId
    }
}
