/*
 * Writes the lucky number from the response into a JSON object, converted to a string, under num.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.LuckyNumberResponse
import org.json.JSONObject

class LuckyNumJsonFiller(private val response: LuckyNumberResponse):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("num", response.data.num.toString())
    }
}
