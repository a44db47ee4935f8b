/*
 * Displays each new room rid, with its level, in the top bar's rid text view.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.graphics.Color
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class RoomRidCollector(val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomRid> {
    override suspend fun emit(value: RoomViewModel.RoomRid) {
        // The color is reapplied on every emission, before setRid runs.
        activity.topFunBinding.txtPublishRid.setTextColor(Color.parseColor("#BFFFFFFF"))
        activity.topFunBinding.txtPublishRid.setRid(value.ridData.rid, value.ridData.level)
    }
}
