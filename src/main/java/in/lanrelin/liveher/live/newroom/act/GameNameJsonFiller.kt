/*
 * Writes the given gameType under the key game_name and the gameId under game_id in a JSON object.
 */
package `in`.lanrelin.liveher.live.newroom.act

import org.json.JSONObject

class GameNameJsonFiller(private val gameType: String,private val gameId:String):(JSONObject)->Unit{
    override fun invoke(it: JSONObject) {
        it.put("game_name", gameType)
        it.put("game_id", gameId)
    }
}
