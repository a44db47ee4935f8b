/*
 * The seats of the game room as one change: the seat list and the owner's id. An empty list
 * clears the seat layout.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

data class LiveRoomMicChange(
    val micList: List<RoomMicInfoBean> = emptyList(),
    val ownerId: String = ""
) {
    /** the same change for callers that name the owner owerAid */
    constructor(micList: List<RoomMicInfoBean>, owerAid: CharSequence) : this(micList, owerAid.toString())

    val list: List<RoomMicInfoBean>
        get() = micList

    val mIsClear: Boolean
        get() = micList.isEmpty()
}
