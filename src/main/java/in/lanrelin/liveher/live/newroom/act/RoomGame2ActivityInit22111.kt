/*
 * Puts the room id from the activity's current room config into a JSON object under room_id when
 * invoked.
 */
package `in`.lanrelin.liveher.live.newroom.act

import org.json.JSONObject

class RoomGame2ActivityInit22111(private val activity: RoomGame2Activity):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("room_id", activity.currentInfo.roomConfig.roomId)
    }
}
