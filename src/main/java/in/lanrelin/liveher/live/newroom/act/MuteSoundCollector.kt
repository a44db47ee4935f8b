/*
 * Refreshes the mic layout's mute-sound display on each emission; the Long itself is never read.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class MuteSoundCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        activity.binding.mRoomMicLayout.setMuteSound()
    }

}
