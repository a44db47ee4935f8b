/*
 * Supplies the ban request's parameters: the user's aid and the room ID taken from the view
 * model's UI state at call time.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.model.RoomUserBean

class BanTextMsgMap(
    private val bean: RoomUserBean, private val viewModel: GameRoomViewModel
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        params["aid"] = bean.aid
        params["roomId"] = viewModel.uiStateFlow.value.mRoomId
    }
}
