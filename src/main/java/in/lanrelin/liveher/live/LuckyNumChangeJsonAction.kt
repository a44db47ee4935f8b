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

    override fun invoke(obj: JSONObject) {
        val msg = message as BrarimexProtoRoom.LuckyNumRoomChangeMessage
        obj.put("num", msg.num)
        // Both operator fields are read from optUser.
        obj.put("opt_user_id", msg.optUser.uid)
        obj.put("opt_user_name", msg.optUser.name)
    }
}
