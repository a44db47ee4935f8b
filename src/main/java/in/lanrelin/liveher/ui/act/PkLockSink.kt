/*
 * Applies a PK lock flag to the activity's cached room config and PK switch.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class PkLockSink(
    private val activity: RoomSettingActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Room config stores PK as 2 (locked) or 1 (unlocked)
        activity.data?.roomConfig?.roomPk = if (value) 2 else 1
        // The switch is updated even when data or roomConfig is null.
        activity.binding.swPk.isChecked = value
    }
}
