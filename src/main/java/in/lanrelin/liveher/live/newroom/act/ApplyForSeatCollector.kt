/*
 * Shows a new ApplyMicDialog for every request that arrives.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.dialog.ApplyMicDialog

import kotlinx.coroutines.flow.FlowCollector

class ApplyForSeatCollector(private val activity: RoomBase2Activity) : FlowCollector<RoomViewModel.RoomMicNeedApply> {
    override suspend fun emit(value: RoomViewModel.RoomMicNeedApply) {
        ApplyMicDialog(activity) {
            // The lambda hands control back to the activity's applyForMic when the dialog invokes
            // it.
            activity.applyForMic()
        }.show()
    }
}
