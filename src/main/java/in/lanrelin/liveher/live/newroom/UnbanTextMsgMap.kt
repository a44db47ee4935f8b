/*
 * Fills the unban request map with the user's aid and the room ID read from the current UI state
 * each time it is invoked.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.RoomUserBean

class UnbanTextMsgMap(
    private val bean: RoomUserBean, private val viewModel: GameRoomViewModel
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["aid"] = bean.aid
        params["roomId"] = viewModel.uiStateFlow.value.mRoomId
    }
}
