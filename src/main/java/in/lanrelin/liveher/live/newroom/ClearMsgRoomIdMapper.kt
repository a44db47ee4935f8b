/*
 * Sets the map's roomId entry from the UI state's mRoomId, overwriting any earlier value.
 */
package `in`.lanrelin.liveher.live.newroom

internal class ClearMsgRoomIdMapper(private val model: GameRoomViewModel) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["roomId"] = model.uiStateFlow.value.mRoomId
    }
}
