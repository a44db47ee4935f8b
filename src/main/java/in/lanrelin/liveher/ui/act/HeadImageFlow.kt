/*
 * The room cover of each room-setting state; states without one are skipped.
 */
package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.ui.viewmodel.RoomSettingViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

fun Flow<RoomSettingViewModel.UiState>.mapNotNullHeadImageFlow(): Flow<String> =
    mapNotNull { it.head }
