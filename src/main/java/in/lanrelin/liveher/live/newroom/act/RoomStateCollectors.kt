/*
 * Collectors of the voice room's state that act on the room screen: the room closing under the
 * user, the user's role changing, the vote and the game picked with a seat.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The room was closed while the user was in it: the session leaves it and the room screen, if it
 * is on top, tells the user before it closes.
 */
internal object RoomUiStateCollector : FlowCollector<RoomJoinComplete> {
    override suspend fun emit(value: RoomJoinComplete) {
        val activity = ActivityUtils.getTopActivity()
        RoomBizV2.instance.clearRoom()
        if (activity is RoomBase2Activity && !activity.isFinishing) {
            val msg = value.msg.ifEmpty { activity.getString(R.string.room_closed_tips) }
            TipCommonDialog(activity, null, msg, null, null, activity.getString(R.string.txt_dialog_confirm), "", 0, false, {
                activity.finish()
            }, {
                activity.finish()
            }).show()
        }
    }
}

/** The user's role in the room changed: the screen's owner-only parts follow it. */
class UserRoleCollector(val activity: RoomBase2Activity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.viewModel.mRoomUiChangeCallback.onRoleChangeRoomMessage()
    }
}

/** The room's vote changed: VoteDialogCollector opens or reports it. */
class VoteCheckCollector(private val activity: RoomGame2Activity) : FlowCollector<RoomViewModel.VoteCheck> {
    private val delegate = VoteDialogCollector(activity)
    override suspend fun emit(value: RoomViewModel.VoteCheck) {
        delegate.emit(value)
    }
}

/** the game a seat was taken for */
class RoomGameFlow(
    private val upstream: Flow<RoomViewModel.UiState>
) : Flow<RoomViewModel.RoomGame> {
    override suspend fun collect(collector: FlowCollector<RoomViewModel.RoomGame>) {
        upstream.collect { state -> state.roomGame?.let { collector.emit(it) } }
    }
}

/** A seat was taken for a game: the game's panel opens. */
class RoomGameCollector(
    private val activity: RoomGame2Activity
) : FlowCollector<RoomViewModel.RoomGame> {
    override suspend fun emit(value: RoomViewModel.RoomGame) {
        if (value.gameType > 0) {
            activity.showGameByType(value.gameType)
        }
    }
}
