/*
 * Shows each room toast's message text, then shows a second short toast from resId when resId is
 * non-zero.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

object  ToastCollector:FlowCollector<RoomViewModel.RoomToast> {
    override suspend fun emit(value: RoomViewModel.RoomToast) {
        toastShort(value.msg)
        if (value.resId != 0) {
            toastShort(value.resId)
        }
    }
}
