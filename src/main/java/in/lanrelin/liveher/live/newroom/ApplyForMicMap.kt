/*
 * Builds an apply-for-mic request map from the apply type, the aid and the current room ID, and
 * always requests page 1.
 */
package `in`.lanrelin.liveher.live.newroom

class ApplyForMicMap(private val applyType: Int, private val aid: String, private val viewModel: GameRoomViewModel): (HashMap<String, String>) -> Unit {
    override fun invoke(p1: HashMap<String, String>) {
        p1["applyType"] = applyType.toString()
        p1["aid"] = aid
        p1["roomId"] = viewModel.uiStateFlow.value.mRoomId
        p1["page"] = "1"
    }
}
