/*
 * A stateless singleton that adds the room id held by RoomBizV2 to a JSON object; one instance
 * serves every caller.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import org.json.JSONObject

object RoomIdJsonFiller:(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("room_id", RoomBizV2.instance.roomID)
    }
}
