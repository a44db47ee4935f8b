/*
 * Runs later to hand the mic list from a mic list response to the room's UI callback, if one is
 * set.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.response.MicListResponse

internal class MicListChangeAction(
    private val roomBiz: RoomBizV2,
    private val response: MicListResponse
): () -> Unit {

    override fun invoke() {
        // Calls the same UI hook as MicChangeCallbackAction.
        roomBiz.mRoomUiChangeCallback?.onMicChangeRoomMessage(response.data.list)

    }
}
