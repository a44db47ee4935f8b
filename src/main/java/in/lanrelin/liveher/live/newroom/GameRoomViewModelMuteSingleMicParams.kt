/*
 * Fills the parameters for muting or unmuting one seat: the operation type and seat index as
 * decimal strings, plus the room id from the UI state.
 */
package `in`.lanrelin.liveher.live.newroom

class GameRoomViewModelMuteSingleMicParams(
    private val opType: Int,
    private val index: Int,
    private val model: GameRoomViewModel,
) : ((HashMap<String, String>) -> Unit) {
    override fun invoke(params: HashMap<String, String>) {
        params["opType"] = opType.toString()
        params["index"] = index.toString()
        params["roomId"] = model._uiStateFlow.value.mRoomId
    }
}
