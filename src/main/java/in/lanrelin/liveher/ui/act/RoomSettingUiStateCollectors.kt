/*
 * The twelve collectors of the room settings screen, one a field of RoomSettingViewModel's state,
 * in the order of its fields: toasts, head, name, mic privilege, fee, text limit, head upload,
 * chat lock, picture lock, PK lock, tag and announcement. RoomSettingActivity launches each in its
 * own coroutine; each suspends while it collects.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow

suspend fun collectToastState(flow: StateFlow<RoomSettingViewModel.UiState>) =
    ToastStateObserver(flow).observe()

suspend fun collectHeadImage(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    HeadImageObserver(flow, activity).observe()

suspend fun collectRoomName(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    NameCollector(flow, activity).invokeSuspend()

suspend fun collectMicPrivilege(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    MicPrivilegeObserver(flow, activity).observe()

suspend fun collectFee(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    FeeCollector(flow, activity).invokeSuspend()

suspend fun collectTextLimit(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    TextLimitCollector(flow, activity).invokeSuspend()

suspend fun collectUploading(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    UploadingCollector(flow, activity).invokeSuspend()

suspend fun collectChatLock(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    ChatLockCollector(flow, activity).invokeSuspend()

suspend fun collectPicLock(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    PicLockCollector(flow, activity).invokeSuspend()

suspend fun collectPkLock(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    PkLockCollector(flow, activity).invokeSuspend()

suspend fun collectRoomTag(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    RoomTagObserver(flow, activity).observe()

suspend fun collectAnnounce(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    AnnounceCollector(flow, activity).invokeSuspend()
