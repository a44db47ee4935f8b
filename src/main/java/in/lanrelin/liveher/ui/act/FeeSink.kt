/*
 * Stores the fee in the room config, when present, and shows it as decimal text.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class FeeSink(
    private val activity: RoomSettingActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.data?.roomConfig?.fee = value
        activity.binding.txtRoomFee.text = value.toString()
    }
}
