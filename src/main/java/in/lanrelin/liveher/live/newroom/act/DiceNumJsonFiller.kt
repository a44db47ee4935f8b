/*
 * Writes the dice number from the response into a JSON object as a string under the key num.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.response.DiceResponse
import org.json.JSONObject

class DiceNumJsonFiller(private val response: DiceResponse):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("num", response.data.num.toString())
    }
}
