/*
 * Logs each new text limit level, then stores it in the room config and sets the text limit
 * switch.
 */
package `in`.lanrelin.liveher.ui.act

import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

class TextLimitSink(
    private val activity: RoomSettingActivity,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Log.d("RoomSettingActivity", "collectUiState", "textLimitLevel Changed : $value")
        activity.data?.roomConfig?.textLimit = value
        // Any level of zero or more turns the switch on. A negative level, such as -1, turns it
        // off.
        activity.binding.swTextLimit.isChecked = value >= 0
    }
}
