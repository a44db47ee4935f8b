/*
 * Builds an apply-for-mic request map from the apply type, the aid and the current room ID, and
 * always requests page 1.
 */
package `in`.lanrelin.liveher.live.newroom

class ApplyForMicMap(private val applyType: Int, private val aid: String, private val viewModel: GameRoomViewModel): (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["applyType"] = applyType.toString()
        params["aid"] = aid
        params["roomId"] = viewModel.uiStateFlow.value.mRoomId
        params["page"] = "1"
    }
}
