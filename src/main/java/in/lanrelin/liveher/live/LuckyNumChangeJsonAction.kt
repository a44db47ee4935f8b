/*
 * Writes a room lucky-number change into JSON: the new number, plus the id and name of the user
 * who changed it.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom
import org.json.JSONObject

/**
 * 幸运号数
 * */
class LuckyNumChangeJsonAction(private val message: Any) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val msg = message as BrarimexProtoRoom.LuckyNumRoomChangeMessage
        json.put("num", msg.num)
        // Both operator fields are read from optUser.
        json.put("opt_user_id", msg.optUser.uid)
        json.put("opt_user_name", msg.optUser.name)
    }
}
