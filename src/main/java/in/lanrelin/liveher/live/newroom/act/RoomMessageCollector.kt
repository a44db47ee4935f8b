/*
 * Queues each room message on the activity's delayed list before calling delayAddRoomMeessage, so
 * that call sees the new entry.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.ZegoRoomMessage
import kotlinx.coroutines.flow.FlowCollector

class RoomMessageCollector(private val activity: RoomBase2Activity) :
    FlowCollector<ZegoRoomMessage> {
    override suspend fun emit(value: ZegoRoomMessage) {
        activity.mdelayRoomMessages.add(value)
        activity.delayAddRoomMeessage()
    }
}
