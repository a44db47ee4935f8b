/*
 * Queues each incoming room message on the activity and then asks it to add the delayed messages,
 * instead of writing to the list itself.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.model.ZegoRoomMessage
import kotlinx.coroutines.flow.FlowCollector

internal class DelayMessageHandler(
    private val activity: YSGameRoomActivity,
) : FlowCollector<ZegoRoomMessage> {

    override suspend fun emit(message: ZegoRoomMessage) {
        // The add comes first so that delayAddRoomMeessage finds this message in
        // mdelayRoomMessages.
        activity.mdelayRoomMessages.add(message)
        activity.delayAddRoomMeessage()
    }
}
