/*
 * Fills the invite-to-mic request parameters: the room id read from the current UI state, the
 * target aid, and the operation type as decimal text.
 */
package `in`.lanrelin.liveher.live.newroom

class GameRoomViewModelInviteMicParams(
    private val model: GameRoomViewModel,
    private val aid: String,
    private val opType: Int,
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["room_id"] = model.uiStateFlow.value.mRoomId
        params["aid"] = aid
        params["opt"] = opType.toString()
    }
}
