/*
 * Sets the bottom sound button's image to show whether audio is on.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import kotlinx.coroutines.flow.FlowCollector

internal class BottomSoundIconHandler(
    private val activity: YSGameRoomActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(isOpenAudio: Boolean) {
        activity.binding.includeBottomFuc.viewRoomBottomSound.setImageResource(
            if (isOpenAudio) {
                R.drawable.shape_audio_on
            } else {
                R.drawable.shape_audio_off
            },
        )
    }
}
