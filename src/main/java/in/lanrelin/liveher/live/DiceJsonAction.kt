/*
 * Puts the rolled value of a DiceMessage under the key num. Any other message type makes the cast
 * throw.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom
import org.json.JSONObject

/**
 * 骰子
 * */
class DiceJsonAction(private val message: Any) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val msg = message as BrarimexProtoRoom.DiceMessage
        json.put("num", msg.num)
    }

}
