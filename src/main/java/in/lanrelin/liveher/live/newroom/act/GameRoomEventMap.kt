/*
 * Adds game_id, game_name and the room id from the RoomBizV2 singleton, read at call time, to an
 * event map.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2

class GameRoomEventMap(private val gameType: Int, private val gameName: String) :
    (HashMap<String, Any>) -> Unit {
    override fun invoke(m: HashMap<String, Any>) {
        m.put("game_id", gameType)
        m.put("game_name", gameName)
        m.put("room_id", RoomBizV2.getInstance().roomID)
    }
}
