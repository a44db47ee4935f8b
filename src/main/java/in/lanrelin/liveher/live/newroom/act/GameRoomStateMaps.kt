/*
 * The views of the game room's state that the game room screen's collectors take, and the
 * collectors of this package that act on the game room screen: the game banners and their
 * version, the chat red dot, the share request, the hourly ranking and whether the room runs a
 * Sud game.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View

import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.GameRoomShareBean
import `in`.lanrelin.liveher.ui.state.GameRoomUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<GameRoomUiState>.mapBannerFlow(): Flow<List<ActivityIconBean>> = map { it.roomBanner }

internal fun Flow<GameRoomUiState>.mapBannerLabelFlow(): Flow<String> = map { it.listBannerVersion }

internal fun Flow<GameRoomUiState>.mappedChatRedFlow(): Flow<Long> = map { it.chatRedDotTime }

internal fun Flow<GameRoomUiState>.mapGameShareFlow(): Flow<GameRoomShareBean> = mapNotNull { it.gameShare }

/** The hourly ranking of rooms: the game room's top bar shows the room's place. */
class RoomStateCollector(private val activity: YSGameRoomActivity) : FlowCollector<List<GameRoomUiState.HourRank>> {
    override suspend fun emit(value: List<GameRoomUiState.HourRank>) {
        val mine = value.firstOrNull { it.roomId == activity.mViewModel.roomId }
        activity.binding.llRoomTopviewRoot.mPeopleTv.tag = mine?.rank
    }
}

/** Whether the room runs a Sud game: the game view shows only then. */
class SudGameVisibilityCollector(private val activity: YSGameRoomActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.mGameView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
