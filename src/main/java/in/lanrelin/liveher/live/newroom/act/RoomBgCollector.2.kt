/*
 * Loads each emitted background image string into the activity's room background view, using the
 * activity context.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.expansion.loadImage
import kotlinx.coroutines.flow.FlowCollector

internal class RoomBgCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<String> {
    override suspend fun emit(shared: String) {
        activity.binding.roomBg.loadImage(shared, activity.thisContext)
    }

}
