/*
 * Fills a request JSON with the current room id, read at call time, and the new announcement text.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import org.json.JSONObject

class UpdateAnnounceJson(private val announce: String): (JSONObject) -> Unit{
    override fun invoke(json: JSONObject) {
        json.put("roomId", RoomBizV2.instance.roomID)
        json.put("announce", announce)
    }
}
