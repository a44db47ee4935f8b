/*
 * Writes the given gameType under the key game_name and the gameId under game_id in a JSON object.
 */
package `in`.lanrelin.liveher.live.newroom.act

import org.json.JSONObject

class GameNameJsonFiller(private val gameType: String,private val gameId:String):(JSONObject)->Unit{
    override fun invoke(json: JSONObject) {
        json.put("game_name", gameType)
        json.put("game_id", gameId)
    }
}
