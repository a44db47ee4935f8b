/*
 * Applies each mic-list change to the seat layout. A clear flag empties it; otherwise the seats
 * are updated and the mic guide is dropped once its seat is taken.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import kotlinx.coroutines.flow.FlowCollector

class MicChangeCollector(val activity: RoomBase2Activity):FlowCollector<RoomViewModel.RoomMicChange> {

    override suspend fun emit(value: RoomViewModel.RoomMicChange) {
        if (value.mIsClear) {
            activity.binding.layoutRoomViewMic.clear()
        } else {
            if (activity.micGuideIndex != -1) {
                // An index past the end of the list drops the guide. With index 3 and size 3,
                // getOrNull returns null and the guide stays.
                if (activity.micGuideIndex > value.list.size) {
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

}
