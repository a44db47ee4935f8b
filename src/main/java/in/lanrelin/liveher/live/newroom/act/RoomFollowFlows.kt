/*
 * The follow and membership buttons of the room's top bar as flows of the room's state: the
 * follow button shows while the user does not follow the room, the join-member button while the
 * user follows it without being a member; the owner and vice owners see neither.
 */
package `in`.lanrelin.liveher.live.newroom.act

import `in`.lanrelin.liveher.live.newroom.RoomViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** the follow button's visibility */
internal class RoomFollowMapFlow(private val upstream: StateFlow<RoomViewModel.UiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isShowFollow && !it.isShowReport) }
    }
}

/** the join-member button's visibility */
internal class RoomJoinMemberMapFlow(private val upstream: StateFlow<RoomViewModel.UiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it.isShowFollowTip) }
    }
}

/** whether the user follows the room, once it is known */
internal class RoomFollowNotNullFlow(private val upstream: StateFlow<RoomViewModel.UiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { state -> state.mIsRoomProfileFollowed?.let { collector.emit(!it) } }
    }
}

/** Following the room turns its follow guide rows off the public screen. */
internal class RoomFollowNotNullCollector(private val activity: RoomBase2Activity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.mRoomMsgAdapter.allData
                .filter { it.messageType == 908 }
                .forEach { activity.mRoomMsgAdapter.remove(it) }
        }
    }
}
