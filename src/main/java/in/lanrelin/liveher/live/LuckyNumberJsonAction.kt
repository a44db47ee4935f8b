/*
 * Fills a JSON object with the lucky number from a LuckyNumberMessage that is passed in untyped.
 */
package `in`.lanrelin.liveher.live

import com.qualebex.proto.BrarimexProtoRoom
import org.json.JSONObject

/**
 * 幸运号数
 * */
class LuckyNumberJsonAction(private val message: Any) : (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        // Throws ClassCastException if the message is any other type.
        val msg = message as BrarimexProtoRoom.LuckyNumberMessage
        json.put("num", msg.luckyNum)
    }
}
