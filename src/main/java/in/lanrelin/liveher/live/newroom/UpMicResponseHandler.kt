/*
 * Handles the server's reply to a take-mic request. Loading is always hidden first, then the reply
 * code picks a branch. Codes 0 and 2003 start RTC push/pull and go on to shared follow-up: the
 * applying flag is reset, the apply-mic state is refreshed, the success is logged, a game is
 * selected and camGuid runs. Every other code sets a UI state or shows a toast, then returns early
 * and skips that follow-up.
 */
package `in`.lanrelin.liveher.live.newroom

import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.RoomViewModel.RoomGame
import `in`.lanrelin.liveher.live.newroom.RoomViewModel.RoomMemberNeedFee
import `in`.lanrelin.liveher.live.newroom.RoomViewModel.RoomMicNeedApply
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.model.response.UpDownMicResponse
import `in`.lanrelin.liveher.statistical.Count
import kotlinx.coroutines.flow.update

/**
 * index and gameType are passed into the fee prompt and into joinRoomMember, and the sign of index
 * sets the logged operation type.
 */
class UpMicResponseHandler(private val hideLoading: () -> Unit, val model: RoomViewModel, private val index: Int, private val gameType:Int) : (UpDownMicResponse) -> Unit {

    override fun invoke(t: UpDownMicResponse) {
        hideLoading()
        when (t.code) {
            // both codes count as a successful take-mic
            0,
            2003 -> {
                Count.getInstance().onEvent("takemic_total_success")
                // When RTC setup finishes, its result code and the original reply are handed to
                // upMicRtc.
                RoomBizV2.instance.startPushPullSteam(t.data.mic_list, t.data.mic_version) { code ->
                    model.upMicRtc(t, code)
                }
            }
            // The room requires an application before taking the mic, so the UI is told to show
            // that flow.
            666 -> {
                model._uiStateFlow.update { it.copy(roomMicNeedApply = RoomMicNeedApply()) }
                return
            }
            2002 -> {
                // A positive fee keeps index and gameType so the join can resume after payment; a
                // zero or negative fee joins at once.
                if (t.data.fee > 0) {
                    model._uiStateFlow.update { it.copy(roomMemberNeedFee = RoomMemberNeedFee(index = index, fee = t.data.fee, gameType = gameType)) }
                } else {
                    model.joinRoomMember(index, gameType)
                }
                return
            }
            1005 -> {
                // Local room data is cleared before the closed state is published with the
                // server's code and message.
                model.clearRoom()
                model._uiStateFlow.update { it.copy(roomHasClosed = RoomJoinComplete(code = t.code, msg = t.msg)) }
                return
            }
            else -> {
                model.errorToast(t.msg)
                return
            }
        }
        // Only codes 0 and 2003 reach this point.
        RoomBizV2.instance.mIsMicApplying = false
        model.mApplyMicChangeFlow.update {
            it.copy(
                canSpeak = RoomBizV2.instance.mRoomInfo?.roomConfig?.privilege == 3,
                isMicApplying = RoomBizV2.instance.isMicApplying,
                isAdmin = RoomBizV2.instance.isAdmin,
                avatar = RoomBizV2.instance.mRoomInfo?.roomVisitor?.firstHead,
                applyMicCount = RoomBizV2.instance.mRoomInfo?.roomVisitor?.applyCount ?: 0
            )
        }
        // Code 2003 is not logged here. Type is 1 when index is 0 or more, otherwise 2, and a
        // missing owner rid is sent as 0.
        if (t.code == 0) {
            Count.getInstance().onEventV2("mic_operate", mapOf(
                    "type" to if (index >= 0) 1 else 2,
                    "roomId" to model.uiStateFlow.value.mRoomId,
                    "roomRid" to (RoomBizV2.instance.mRoomInfo?.roomOwner?.ridData?.rid ?: 0)
            ))
        }
        // A gameType of 0 or less leaves roomGame as it was.
        if (gameType > 0) {
            model._uiStateFlow.update {
                it.copy(roomGame = RoomGame(gameType))
            }
        }
        model.camGuid()
    }
}
