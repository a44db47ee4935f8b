/*
 * One change of the room's seats for the mic layout: the seat list, the room owner's aid (the mic
 * layout marks the owner's seat) and whether the seats are to be cleared instead of updated. The
 * callers name the owner owerAid or ownerId; either fills ownerAid.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

class LiveRoomMicChange(
    micList: List<RoomMicInfoBean> = emptyList(),
    owerAid: String? = null,
    ownerId: String? = null,
    val mIsClear: Boolean = false,
) {
    val list: List<RoomMicInfoBean> = micList

    val ownerAid: String = owerAid ?: ownerId ?: ""
}
