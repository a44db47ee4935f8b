/*
 * Adds the activity's current room id under room_id to a JSON object, read at the moment it is
 * called.
 */
package `in`.lanrelin.liveher.live.newroom.act

import org.json.JSONObject

class RoomGame2ActivityInit2111(private val activity: RoomGame2Activity):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("room_id", activity.currentInfo.roomConfig.roomId)
    }
}
