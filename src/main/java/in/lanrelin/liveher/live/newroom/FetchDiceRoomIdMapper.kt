/*
 * Sets the map's roomId entry from flowRoomInfo's room config, replacing any existing entry.
 */
package `in`.lanrelin.liveher.live.newroom

internal class FetchDiceRoomIdMapper(private val model: GameRoomViewModel) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["roomId"] = model.flowRoomInfo.roomConfig.roomId
    }
}
