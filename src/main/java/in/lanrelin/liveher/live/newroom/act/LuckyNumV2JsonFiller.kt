/*
 * Fills a JSON object with the v2 lucky number under num, put without string conversion, plus the
 * current user's id and name from the application instance as the operator fields.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.model.response.LuckyNumberV2Response
import org.json.JSONObject

class LuckyNumV2JsonFiller(private val response: LuckyNumberV2Response):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("num", response.data.luckyNum)
        json.put("opt_user_id", CommonApplication.getInstance().myUid)
        json.put("opt_user_name", CommonApplication.getInstance().myName)
    }
}
