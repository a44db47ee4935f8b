/*
 * Pushes each received sound level straight to the room mic layout, unchanged.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class SoundLevelCollector(
    private val activity: YSGameRoomActivity
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        activity.binding.mRoomMicLayout.updateSound(value)
    }

}
