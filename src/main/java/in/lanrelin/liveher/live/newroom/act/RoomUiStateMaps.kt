/*
 * The views of the room's UiState that the screen's collectors take: each picks one value from
 * the state (dropping the states that carry none), so a collector runs only when its own value
 * changes.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.RoomJoinComplete

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** the text chat is locked for the user */
fun Flow<RoomViewModel.UiState>.mapBottomInput(): Flow<Boolean> = map { !it.isTextStatus }

/** pictures are locked for the user (BtnPicEnabledCollector disables the button) */
fun Flow<RoomViewModel.UiState>.mapBtnPic(): Flow<Boolean> = map { !it.isPhotoStatus }

/** the room is joined and its data is in the state */
fun Flow<RoomViewModel.UiState>.mapNotNullJoinReady(): Flow<Boolean> = map { it.joinReady }

fun Flow<RoomViewModel.UiState>.mapNotNullMemberFee(): Flow<RoomViewModel.RoomMemberNeedFee> =
    mapNotNull { it.roomMemberNeedFee }

fun Flow<RoomViewModel.UiState>.mapNotNullMicLoading(): Flow<RoomViewModel.RoomMicLoading> =
    mapNotNull { it.mMicLoadingInfo }

/** every seat is muted, so nobody can speak */
fun Flow<RoomViewModel.UiState>.mapMuteState(): Flow<Boolean> = map { it.isProhibitSpeech }

/** the room was closed while the user was in it */
fun Flow<RoomViewModel.UiState>.mapNotNullRoomState(): Flow<RoomJoinComplete> = mapNotNull { it.roomHasClosed }

fun Flow<RoomViewModel.UiState>.mapGameSwitch(): Flow<Int> = map { it.bcGameSwitch }

fun Flow<RoomViewModel.UiState>.mapPwdNotNull(): Flow<RoomViewModel.RoomPwd> = mapNotNull { it.roomPwd }

fun Flow<RoomViewModel.UiState>.mapRoomJoinComplete(): Flow<RoomJoinComplete> =
    mapNotNull { it.roomJoinComplete }

/** seconds of the temporary ban that put the user out of the room */
fun Flow<RoomViewModel.UiState>.mapKickOutBanTime(): Flow<Int> = mapNotNull { it.kickOutBanTime }

/** the room joined: once there is one, the banner back to the room left before may show */
fun Flow<RoomViewModel.UiState>.mapRoomId(): Flow<String> = map { it.mRoomId }
