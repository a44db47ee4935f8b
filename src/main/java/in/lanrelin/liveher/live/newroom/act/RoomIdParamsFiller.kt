/*
 * Puts the activity's room id into a request parameter map under room_id and replaces any earlier
 * value.
 */
package `in`.lanrelin.liveher.live.newroom.act

class RoomIdParamsFiller(private val activity: YSGameRoomActivity) : (HashMap<String, Any>) -> Unit {
    override fun invoke(paramMaps: HashMap<String, Any>) {
        paramMaps["room_id"] = activity.mRoomId
    }
}
