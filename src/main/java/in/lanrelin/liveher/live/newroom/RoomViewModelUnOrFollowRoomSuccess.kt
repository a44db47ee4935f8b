/*
 * Handles a successful follow or unfollow of the room by running the caller's callback, hiding
 * loading, then updating the shared room info and the UI state. When RoomBizV2 holds no room info,
 * it stops after the two callbacks.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.event.FollowNotificationDialogEvent
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.BaseResponse
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

class RoomViewModelUnOrFollowRoomSuccess(
    private val callBack: () -> Unit,
    private val hideLoading: () -> Unit,
    private val isFollowRoom: Int,
    private val viewModel: RoomViewModel
) : (BaseResponse) -> Unit {
    override fun invoke(response: BaseResponse) {
        callBack.invoke()
        hideLoading.invoke()
        val mRoomInfo =
            RoomBizV2.instance.mRoomInfo ?: return
        // A value of 1 posts the follow notification event with the room owner's head and aid.
        if (isFollowRoom == 1) {
            EventBus.getDefault().post(
                FollowNotificationDialogEvent(
                    1,
                    mRoomInfo.roomOwner.head,
                    mRoomInfo.roomOwner.aid
                )
            )
        }
        // This is stored before the UI update so that isShowFollowOwner below reads the new value.
        mRoomInfo.roomVisitor.isFollowRoom = isFollowRoom

        viewModel._uiStateFlow.update {
            // Subscribe and follow show only when isFollowRoom is 0. Follow-owner shows for a
            // non-owner, non-vice who is not a member and now follows; for example, isMember 0 and
            // isFollowRoom 1 give true.
            it.copy(
                isShowSub = isFollowRoom == 0,
                isShowFollow = isFollowRoom==0,
                isShowFollowOwner = !viewModel.isOwnerOrVice()&& mRoomInfo.roomVisitor.isMember==0&&mRoomInfo.roomVisitor.isFollowRoom!=0
            )
        }
        //关注房间
        if (isFollowRoom == 1) {
            viewModel._uiStateFlow.update {
                val message = ZegoRoomMessage()
                val key = getKey(YSPreferencesManager.prefix, "uid")
                // The sender id is read from MMKV under the prefixed uid key, and becomes an empty
                // string if MMKV or the value is null.
                message.fromUserID = YSPreferencesManager.mMMKV?.getString(key, "") ?: ""
                message.fromUserName = mRoomInfo.roomVisitor.myName
                message.messageType = 723
                message.content = mRoomInfo.roomVisitor.myHead
                it.copy(
                    msg = message,
                    mClearPublicMsg = RoomViewModel.RoomClearPublicMsg(false, 908)
                )
            }

        }
    }
}
