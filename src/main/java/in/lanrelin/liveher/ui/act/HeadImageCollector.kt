/*
 * Applies a new room head image: it stores the value in the activity's room config and loads it
 * into the head image view.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.widget.CenterCropRoundCornerTransform

import kotlinx.coroutines.flow.FlowCollector

class HeadImageCollector(private val activity: RoomSettingActivity) : FlowCollector<String> {
    override suspend fun emit(roomHead: String) {
        // When data or roomConfig is null, the config update is skipped but the image below still
        // loads.
        activity.data?.roomConfig?.apply {
            this.roomHead = roomHead
        }
        activity.binding.imgRoomHead.loadImage(
            roomHead,
            activity
        ) { transform(CenterCropRoundCornerTransform(20)) }

    }

}
