/*
 * Opens a share dialog whenever the room UI state yields a new share request. Each distinct
 * GameRoomShareBean is filled in place with room id, name, icon, announcement and owner rid data
 * read from mViewModel. It is then passed with a new RoomShareController to RoomShareDialog, which
 * is shown on thisAty.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.share.RoomShareController
import `in`.lanrelin.liveher.live.share.RoomShareDialog
import `in`.lanrelin.liveher.model.GameRoomShareBean
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun YSGameRoomActivity.collectGameShareState(flow: MutableStateFlow<GameRoomUiState>) {
    flow.mapGameShareFlow().distinctUntilChanged().collect { value: GameRoomShareBean ->

        val aty = thisAty
        value.roomId = mViewModel.flowRoomInfo.roomConfig.roomId
        // When isRTL() is true nameAr is used, otherwise name; a null config or a null name gives
        // an empty string.
        value.roomName = if (SystemUtils.isRTL()) mViewModel.flowValue.mGameConfig?.nameAr
            ?: "" else mViewModel.flowValue.mGameConfig?.name ?: ""
        value.roomPic = mViewModel.flowValue.mGameConfig?.iconUrl ?: ""
        value.roomAc = mViewModel.flowRoomInfo.roomConfig.announce
        value.roomRid = mViewModel.flowRoomInfo.roomOwner.ridData.rid
        // Besides rid alone, the whole ridData object is stored as Gson JSON.
        value.rideInfo = GsonUtil.toJson(mViewModel.flowRoomInfo.roomOwner.ridData)
        val roomShareController = RoomShareController()
        RoomShareDialog(aty, value, roomShareController).show()

    }
}
