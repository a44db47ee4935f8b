/*
 * Holds a fixed list of mic seat beans and, when run, passes it to the room's UI change callback.
 * Nothing happens if no callback is set at that moment.
 */
package `in`.lanrelin.liveher.live

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

internal class MicChangeCallbackAction(
    private val roomBiz: RoomBizV2,
    private val beans: List<RoomMicInfoBean>,
): () -> Unit {

    override fun invoke() {
        roomBiz.mRoomUiChangeCallback?.onMicChangeRoomMessage(beans)
    }
}
