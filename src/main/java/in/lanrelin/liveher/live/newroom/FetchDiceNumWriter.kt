/*
 * Writes the dice number from a successful network result into a JSON object under "num", as text.
 * The body is read only when the writer is invoked.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.DiceNumber
import `in`.lanrelin.liveher.network.YsBeanWrapper

import live.brarimex.android.network.retrofit.NetworkResult

import org.json.JSONObject

internal class FetchDiceNumWriter(
    private val success: NetworkResult.Success<YsBeanWrapper<DiceNumber>>,
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("num", success.requireBody().data.num.toString())
    }
}
