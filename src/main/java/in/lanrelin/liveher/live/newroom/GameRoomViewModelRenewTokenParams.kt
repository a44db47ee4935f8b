/*
 * Adds the room id to the token-renewal request parameters, reading it from the UI state at the
 * moment of the call.
 */
package `in`.lanrelin.liveher.live.newroom

class GameRoomViewModelRenewTokenParams(
    private val model: GameRoomViewModel,
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["roomId"] = model.uiStateFlow.value.mRoomId
    }
}
