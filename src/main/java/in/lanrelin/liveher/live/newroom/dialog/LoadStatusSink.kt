/*
 * Passes each received load status straight to the dialog's hint view through showByStatus, with
 * no filtering.
 */
package `in`.lanrelin.liveher.live.newroom.dialog

import `in`.lanrelin.liveher.widget.LoadStatus

import kotlinx.coroutines.flow.FlowCollector

class LoadStatusSink(private val dialog: RoomLikeRankDialog) :
    FlowCollector<LoadStatus> {
    override suspend fun emit(value: LoadStatus) {
        dialog.binding.mHintView.showByStatus(value)
    }

}
