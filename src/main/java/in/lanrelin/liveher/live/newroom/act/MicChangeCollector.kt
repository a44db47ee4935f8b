/*
 * Applies each mic-list change to the seat layout. A clear flag empties it; otherwise the seats
 * are updated and, in the voice room, the mic guide is dropped once its seat is taken. The voice
 * room (RoomBase2Activity) sends RoomViewModel.RoomMicChange, the game room (YSGameRoomActivity)
 * LiveRoomMicChange; both end with the view model's icon update.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange
import kotlinx.coroutines.flow.FlowCollector

class MicChangeCollector private constructor(
    private val activity: RoomBase2Activity?,
    private val gameActivity: YSGameRoomActivity?
) : FlowCollector<Any> {

    constructor(activity: RoomBase2Activity) : this(activity, null)

    constructor(activity: YSGameRoomActivity) : this(null, activity)

    override suspend fun emit(value: Any) {
        when (value) {
            is RoomViewModel.RoomMicChange -> activity?.let { emitRoom(it, value) }
            is LiveRoomMicChange -> gameActivity?.let { emitGame(it, value) }
        }
    }

    private fun emitRoom(activity: RoomBase2Activity, value: RoomViewModel.RoomMicChange) {
        if (value.mIsClear) {
            activity.binding.layoutRoomViewMic.clear()
        } else {
            if (activity.micGuideIndex != -1) {
                // An index past the end of the list drops the guide. With index 3 and size 3,
                // the guide is dropped.
                if (activity.micGuideIndex >= value.list.size) {
                    activity.removeMicGuide()
                } else {
                    val micBean = value.list.getOrNull(activity.micGuideIndex)
                    if (micBean != null) { //已经上麦
                        activity.removeMicGuide()
                    }
                }
            }
            activity.binding.layoutRoomViewMic.updateMic(value.list, value.ownerAid)
            if (activity.binding.layoutRoomViewMic.currentTheme == 23) {//真心话游戏的话，更新数据
                activity.truthGameUpdateMic(value.list)
            }
        }
        //更新麦位图标
        activity.viewModel.changeMicIcon(value.list)
    }

    private fun emitGame(activity: YSGameRoomActivity, shared: LiveRoomMicChange) {
        activity.binding.run {
            if (shared.mIsClear) {
                mRoomMicLayout.clear()
            } else {
                mRoomMicLayout.updateMic(shared.list)
            }
        }
        activity.mViewModel.changeMicIcon(shared.list)
    }
}
