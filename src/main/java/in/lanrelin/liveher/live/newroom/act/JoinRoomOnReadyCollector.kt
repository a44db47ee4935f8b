/*
 * Calls the activity's joinRoomDataReady with null each time a true value arrives; false values do
 * nothing.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

internal class JoinRoomOnReadyCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.joinRoomDataReady(null)
        }
    }
}
