/*
 * Readies the return-to-last-room controller when a non-empty string arrives, and ignores empty
 * strings.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class ReturnLastRoomCollector(val activity: RoomBase2Activity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            activity.mReturnLastRoomController.ready()
        }
    }
}
