/*
 * Sets the bottom mic button's image from the microphone flag, while BottomFucVisibilityHandler
 * controls whether that button is shown.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import kotlinx.coroutines.flow.FlowCollector

internal class BottomMicIconHandler(
    private val activity: YSGameRoomActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(isOpenMicro: Boolean) {
        activity.binding.includeBottomFuc.viewRoomBottomMic.setImageResource(
            if (isOpenMicro) {
                R.drawable.send_icon_s_1
            } else {
                R.drawable.send_icon_dis
            },
        )
    }
}
