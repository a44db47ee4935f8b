/*
 * Keeps the bottom chat red dot shown or hidden in step with room state.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.view.View

import `in`.lanrelin.liveher.ui.state.GameRoomUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun YSGameRoomActivity.collectBottomChatRed(flowRoomInfo: MutableStateFlow<GameRoomUiState>) {
    flowRoomInfo.mappedChatRedFlow()
        .distinctUntilChanged()
        .collect {
            // The emitted value is ignored; mViewModel.isShowBottomChatRed() alone decides the
            // visibility.
            binding.includeBottomFuc.viewRoomBottomChatRed.visibility =
                if (mViewModel.isShowBottomChatRed()) View.VISIBLE else View.GONE
        }
}
