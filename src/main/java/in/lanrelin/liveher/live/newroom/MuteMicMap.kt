/*
 * Builds the mute-mic request. It sends opType "2" when the seat's mute is 1 and "1" otherwise,
 * which includes a null item. It also sends the seat index and the room ID.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

class MuteMicMap(
    private val item: RoomMicInfoBean?,
    private val index: Int,
    private val viewModel: GameRoomViewModel
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["opType"] = if (item != null && item.mute == 1) "2" else "1"
        params["index"] = index.toString()
        params["roomId"] = viewModel._uiStateFlow.value.mRoomId
    }
}
