/*
 * Slices of the room settings state that the screen's observers follow: the mic privilege and the
 * tag name, each left out while unset.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

fun StateFlow<RoomSettingViewModel.UiState>.mapNotNullMicPrivilegeFlow(): Flow<Int> = mapNotNull { it.priv }

fun StateFlow<RoomSettingViewModel.UiState>.mapNotNullRoomTagFlow(): Flow<String> = mapNotNull { it.tagName }

fun StateFlow<RoomSettingViewModel.UiState>.mapNotNullHeadImageFlow(): Flow<String> = mapNotNull { it.head }
