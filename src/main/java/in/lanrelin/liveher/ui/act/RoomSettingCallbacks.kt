/*
 * The callbacks that the room settings screen hands to its dialogs, pickers and rows: each saves
 * what the user chose through the screen's view model.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.databinding.ActivityRoomSettingBinding
import `in`.lanrelin.liveher.model.SingleCallback
import `in`.lanrelin.liveher.model.live.RoomInfoV2

internal fun roomNameCallback(activity: RoomSettingActivity) = RoomSettingNameCallback(activity)

internal fun announceCallback(activity: RoomSettingActivity) = RoomSettingAnnounceCallback(activity)

internal fun pickImageCallback(activity: RoomSettingActivity) = RoomSettingUploadHeadCallback(activity)

internal fun roomRecordsClick(binding: ActivityRoomSettingBinding, activity: RoomSettingActivity, room: RoomInfoV2) =
    RoomSettingRecordsClick(binding, activity, room)

/** The member fee chosen in the fee dialog. */
internal fun roomMemberFeeCallback(activity: RoomSettingActivity) =
    SingleCallback<Int> { fee -> activity.viewModel.updateFee(fee) }

/** The lowest user level that may write in the room, chosen in the same dialog. */
internal fun textLimitCallback(activity: RoomSettingActivity) =
    SingleCallback<Int> { level -> activity.viewModel.updateTextLimit(level) }
