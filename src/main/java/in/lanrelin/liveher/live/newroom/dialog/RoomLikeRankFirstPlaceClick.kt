/*
 * Handles a tap on a like-rank image by posting that entry's room id on the default EventBus.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.response.LikeRankData
import org.greenrobot.eventbus.EventBus

class RoomLikeRankFirstPlaceClick(
    private val data: LikeRankData,
    private val dialog: RoomLikeRankDialog
) : (android.widget.ImageView) -> kotlin.Unit {
    override fun invoke(view: android.widget.ImageView) {
        val bus = EventBus.getDefault()
        val event = RoomParams(data.roomId)
        // Whoever handles the event decides on dismissal by invoking this callback.
        event.callback = RoomLikeRankFirstPlaceDismiss(dialog)
        bus.post(event)
    }
}
