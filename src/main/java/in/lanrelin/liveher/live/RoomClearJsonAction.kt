/*
 * Builds the JSON for clearing a room: the room id from the room config, plus the request time.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.live.RoomInfoV2
import org.json.JSONObject

/**
 * 清理房间
 */
internal class RoomClearJsonAction(
    private val roomInfo: RoomInfoV2,
    private val requestTime: Long
): (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        json.put("roomId", roomInfo.roomConfig.roomId)
        // requestTime is fixed when the object is built, so every call writes the same value.
        json.put("requestTime", requestTime)
    }
}
