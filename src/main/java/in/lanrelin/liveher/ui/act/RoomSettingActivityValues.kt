/*
 * What the room settings screen keeps beside its views for collectRoomSettingUiState: the values
 * copied from the latest room-info state (bindingValue), the room of that state (roomInfo) and the
 * viewer's level badge. Each activity has its own values, dropped with the activity.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingRoomBean
import `in`.lanrelin.liveher.widget.BadgeView
import java.util.WeakHashMap

/**
 * thirdText starts null, so the collector fills it on the first state and keeps it after.
 */
class RoomSettingBindingValue {
    var isRoomTeMode: Boolean = false
    var roomName: String = ""
    var roomUrl: String = ""
    var announce: String = ""
    var isEnableInput: Boolean = true
    var lockText: String = ""
    var waterText: String = ""
    var commonWords: String = ""
    var thirdText: String? = null
}

private class RoomSettingScreenValues {
    val bindingValue = RoomSettingBindingValue()
    var roomInfo = RoomSettingRoomBean()
}

// Read and written on the main thread only, where the screen's collectors run.
private val screenValues = WeakHashMap<RoomSettingActivity, RoomSettingScreenValues>()

private val RoomSettingActivity.values: RoomSettingScreenValues
    get() = screenValues.getOrPut(this) { RoomSettingScreenValues() }

val RoomSettingActivity.bindingValue: RoomSettingBindingValue
    get() = values.bindingValue

var RoomSettingActivity.roomInfo: RoomSettingRoomBean
    get() = values.roomInfo
    set(value) {
        values.roomInfo = value
    }

val RoomSettingActivity.badge: BadgeView
    get() = binding.badge

/** Shows the level picture as the badge's only image; an empty link clears it. */
fun BadgeView.level(levelPic: String) {
    set(if (levelPic.isEmpty()) null else arrayOf(levelPic))
}
