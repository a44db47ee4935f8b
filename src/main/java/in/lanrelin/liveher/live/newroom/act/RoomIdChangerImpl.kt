/*
 * Answers room-id queries by reading the room ID from the RoomBizV2 singleton on every call.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomIdChangerListener

class RoomIdChangerImpl : RoomIdChangerListener {

    override fun getRoomId(): String {
        return RoomBizV2.getInstance().roomID
    }
}
