/*
 * Passes SudGameOpt updates to the game view as JSON on send_game_opt_msg and logs them, but only
 * when opt equals 5.
 */
package `in`.lanrelin.liveher.live.newroom.act

import com.blankj.utilcode.util.LogUtils
import `in`.lanrelin.liveher.ui.state.SudGameOpt
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.flow.FlowCollector

class SudGameOptCollector(private val activity: YSGameRoomActivity) : FlowCollector<SudGameOpt> {
    override suspend fun emit(value: SudGameOpt) {
        value.let {
            // Any other opt value is dropped without effect, and upstream filtering means an equal
            // repeat never reaches here.
            if(it.opt == 5) {
                activity.binding.mGameView.callHandler("send_game_opt_msg", GsonUtil.toJson(value)) { data: String? -> }
                LogUtils.d("mSudGameOpt",  GsonUtil.toJson(value))
            }
        }
    }
}
