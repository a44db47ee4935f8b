/*
 * Writes the activity's current room id into a JSON object as room_id, using the value held at
 * call time.
 */
package `in`.lanrelin.liveher.live.newroom.act

import org.json.JSONObject

class RoomGame2ActivityInit22113(private val activity: RoomGame2Activity):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("room_id", activity.currentInfo.roomConfig.roomId)
    }
}
