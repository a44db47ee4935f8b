/*
 * Collects the room-setting UI state, skipping null and repeated states, and copies each state's
 * room, lock, mic, notification and level data into the activity's binding value and views. A
 * StateFlow collect never completes, so this suspends until its coroutine is cancelled.
 */
package `in`.lanrelin.liveher.ui.act

import android.view.View
import `in`.lanrelin.liveher.BuildConfig
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

suspend fun collectRoomSettingUiState(
    flow: StateFlow<RoomSettingViewModel.UiState>,
    activity: RoomSettingActivity
) {
    flow.mapNotNull { it }
        .distinctUntilChanged()
        .collect { state ->
            val bindingValue = activity.bindingValue
            // The activity keeps the room from the latest rendered state.
            activity.roomInfo = state.roomBean
            val roomInfo = state.roomBean
            val disableInput = state.disableInput
            val roomPassword = state.roomPassword
            val isCommonWord = state.isCommonWord
            val notificationCount = state.notificationCount
            val userLevel = state.userLevel
            bindingValue.isRoomTeMode = roomInfo.isTeMode
            bindingValue.roomName = roomInfo.roomName
            bindingValue.roomUrl = roomInfo.head
            bindingValue.announce = roomInfo.roomNotice
            // In TeMode the input, lock and mic fields are left untouched, keeping whatever values
            // they held before.
            if (!roomInfo.isTeMode) {
                bindingValue.isEnableInput = roomInfo.isEnableInput
                bindingValue.lockText = roomPassword
                // Lock type 0 shows the disabled label; any other type picks a label from
                // micNumber: 8 and 9 get their own labels, and every other count (for example 6 or
                // 0) shows the six-mic label.
                if (roomInfo.roomLockType == 0) {
                    bindingValue.waterText = activity.getString(R.string.disable)
                } else {
                    val count = roomInfo.micNumber
                    bindingValue.waterText = when (count) {
                        8 -> activity.getString(R.string.enable_eight_mic)
                        9 -> activity.getString(R.string.enable_nine_mic)
                        else -> activity.getString(R.string.enable_six_mic)
                    }
                }
            }
            bindingValue.commonWords = BuildConfig.COMMON_WORD_WEB_URL
            // Only fills thirdText when it is null or empty, so a value already set is kept.
            if (bindingValue.thirdText.isNullOrEmpty()) {
                bindingValue.thirdText = activity.getString(R.string.label_mine_family)
            }
            // Only the exact string "0" hides the red dot; any other value, such as "3", shows it.
            if (notificationCount == "0") {
                activity.binding.viewNotificationsRed.visibility = View.GONE
            } else {
                activity.binding.viewNotificationsRed.visibility = View.VISIBLE
            }
            activity.badge.level(userLevel.levelPic)
        }
}
