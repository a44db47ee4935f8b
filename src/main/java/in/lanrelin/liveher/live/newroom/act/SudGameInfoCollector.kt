/*
 * Forwards each new SudGame to the game view as JSON through the send_game_info handler, then logs
 * the same JSON. Any reply from the handler is ignored.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.blankj.utilcode.util.LogUtils
import `in`.lanrelin.liveher.ui.state.SudGame
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.flow.FlowCollector

class SudGameInfoCollector(private val activity: YSGameRoomActivity) : FlowCollector<SudGame> {
    override suspend fun emit(value: SudGame) {
        activity.binding.mGameView.callHandler("send_game_info", GsonUtil.toJson(value)) { data: String? -> }
        LogUtils.d("mSudGame",  GsonUtil.toJson(value))

    }
}
