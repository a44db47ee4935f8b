/*
 * Keeps the picture button enabled exactly when each collected flag is false.
 */
package `in`.lanrelin.liveher.live.newroom.act

import kotlinx.coroutines.flow.FlowCollector

class BtnPicEnabledCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.includeInputView.btnPic.isEnabled = !value
    }
}
