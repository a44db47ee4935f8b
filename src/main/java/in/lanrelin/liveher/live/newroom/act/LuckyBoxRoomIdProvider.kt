/*
 * Returns the room id held by the RoomBizV2 singleton, read on every call.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.RoomBizV2

object LuckyBoxRoomIdProvider : Function0<String> {

    override fun invoke(): String {
        return RoomBizV2.getInstance().roomID
    }
}
