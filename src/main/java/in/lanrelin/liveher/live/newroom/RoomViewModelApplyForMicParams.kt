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
    override fun invoke(json: JSONObject) {
        json.put("applyType", applyType)
        json.put("aid", aid)
        json.put("roomId", viewModel.uiStateFlow.value.mRoomId)
        json.put("page", 1)
    }
}
