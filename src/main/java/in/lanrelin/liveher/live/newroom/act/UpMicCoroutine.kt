/*
 * Asks the view model for a seat on the given mic, but only when that mic is free or the request
 * is forced.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.view.GameMicView

class UpMicCoroutine(
    private val micView: GameMicView,
    private val isForc: Boolean,
    private val activity: YSGameRoomActivity
) {
    fun run() {
        if (micView.isFree() || isForc) {
            // The value is 3 when the user's own uid is already on some mic and 0 otherwise.
            val upMicResult = if (activity.binding.mRoomMicLayout.isOnMic(activity.mViewModel.getMyUid())) 3 else 0
            activity.mViewModel.upMic(micView.index , upMicResult, 0)
        }
    }
}
