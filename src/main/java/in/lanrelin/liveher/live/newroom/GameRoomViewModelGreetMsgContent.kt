/*
 * Writes the target aid and the greeting text into the given JSON object, replacing any existing
 * values under those keys.
 */
package `in`.lanrelin.liveher.live.newroom

import org.json.JSONObject

class GameRoomViewModelGreetMsgContent(
    private val aid: String,
    private val contentStr: String,
) : ((JSONObject) -> Unit) {
    override fun invoke(json: JSONObject) {
        json.put("aid", aid)
        json.put("content", contentStr)
    }
}
