/*
 * Fills a JSON request body with the apply type, the aid, the room id read from the current UI
 * state, and page 1.
 */
package `in`.lanrelin.liveher.live.newroom

import org.json.JSONObject

class RoomViewModelApplyForMicParams(
    private val applyType: Int,
    private val aid: String,
    private val viewModel: RoomViewModel,

    ) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("applyType", applyType)
        it.put("aid", aid)
        it.put("roomId", viewModel.uiStateFlow.value.mRoomId)
        it.put("page", 1)
    }
}
