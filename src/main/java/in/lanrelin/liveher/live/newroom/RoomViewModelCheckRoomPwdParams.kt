/*
 * Fills a JSON request body with the room id from the given room info and the entered password.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.RoomInfoV2
import org.json.JSONObject

class RoomViewModelCheckRoomPwdParams(
    private val mRoomInfo: RoomInfoV2,
    private val pwd: String,

    ) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("roomId", mRoomInfo.roomConfig.roomId)
        json.put("pwd", pwd)
    }
}
