/*
 * The twelve collectors of the room settings screen, one a field of RoomSettingViewModel's state,
 * in the order of its fields: toasts, head, name, mic privilege, fee, text limit, head upload,
 * chat lock, picture lock, PK lock, tag and announcement. RoomSettingActivity launches each in its
 * own coroutine; each suspends while it collects.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.StateFlow

suspend fun uiStateCollector1(flow: StateFlow<RoomSettingViewModel.UiState>) =
    ToastStateObserver(flow).observe()

suspend fun uiStateCollector2(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    HeadImageObserver(flow, activity).observe()

suspend fun uiStateCollector3(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    NameCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector4(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    MicPrivilegeObserver(flow, activity).observe()

suspend fun uiStateCollector5(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    FeeCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector6(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    TextLimitCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector7(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    UploadingCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector8(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    ChatLockCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector9(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    UiStateCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector10(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    PkLockCollector(flow, activity).invokeSuspend()

suspend fun uiStateCollector11(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    RoomTagObserver(flow, activity).observe()

suspend fun uiStateCollector12(flow: StateFlow<RoomSettingViewModel.UiState>, activity: RoomSettingActivity) =
    AnnounceCollector(flow, activity).invokeSuspend()
