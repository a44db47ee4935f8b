/*
 * The game room's long-link handler: RoomBizV2 calls it while the game room is shown. Seat changes
 * and public-screen messages go to the GameRoomViewModel's state and screen, and so do the room's
 * Sud game (2190), its result (2192), an invitation to it (2254), comers and leavers (2020, the
 * people count), the gifts (2008) and comers' rides that play and the user's own lucky-gift win
 * (2108); a change of the room's info (2168, as when its owner switched its game) refreshes the
 * room's game. The other room events of RoomUiChangeCallback have no part in the game room and are
 * left alone.
 */
package `in`.lanrelin.liveher.live.newroom

import com.brarimex.game.domino.model.DominoGameOverPlayerInfo
import com.qualebex.proto.BrarimexProtoRoom
import com.sq.live.video.model.Video
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ConquerBean
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo
import `in`.lanrelin.liveher.ui.state.InviteGame
import `in`.lanrelin.liveher.ui.state.LiveRoomMicChange
import `in`.lanrelin.liveher.ui.state.SudGame
import `in`.lanrelin.liveher.ui.state.SudGameResult
import `in`.lanrelin.liveher.utils.GsonUtil
import kotlinx.coroutines.flow.update

class GameRoomUiChangeCallback(private val viewModel: GameRoomViewModel) : RoomUiChangeCallback {

    override fun onMicChangeRoomMessage(beans: List<RoomMicInfoBean>) {
        viewModel._uiStateFlow.update { it.copy(micChange = LiveRoomMicChange(beans, it.ownerId)) }
    }

    override fun onRoomMessage(message: ZegoRoomMessage) {
        viewModel.addRoomMessage(message)
    }

    override fun onClearMessage(message: ZegoRoomMessage) {}
    override fun onUserMonitorMsg() {}
    override fun onRoomConquerMessage(bean: ConquerBean) {}
    override fun onRoleChangeRoomMessage() {}
    override fun onRoomLevelUpMessage(level: Int) {}
    override fun onMicApplyChange() {}
    override fun onMicThemeChangeRoomMessage(bgUrl: String, mMicTheme: Int) {}
    override fun onRoomInfoChangeMessage(mBgUrl: String, mRoomName: String, mRoomHead: String) = viewModel.refreshGameConfig()
    override fun onTextOptRoomMessage(message: ZegoRoomMessage, isEnabled: Boolean) {}
    override fun onPicOptRoomMessage(isEnabled: Boolean) {}
    override fun onUserChangeRoomMessage(bean: RoomOnlineUserBean, mUserChangeType: Int) {
        viewModel._uiStateFlow.update { it.copy(peopleCount = RoomBizV2.instance.onlineNums) }
    }
    override fun onShowEmojiRoomMessage(mEmoji: Emoji) = viewModel._uiStateFlow.update { it.copy(emoji = mEmoji) }
    override fun onReceiveMessage(data: Any) {
        when (data) {
            is BrarimexProtoRoom.SudGameChangeMessage -> viewModel._uiStateFlow.update {
                it.copy(sudGame = SudGame(data.gameId, data.gameType, data.status, data.selfUid, data.currency, data.currencyType, data.playerNumber, rule = data.rule))
            }
            is BrarimexProtoRoom.SudGameResultMessage -> viewModel._uiStateFlow.update {
                it.copy(sudGameResult = SudGameResult(it.sudGame?.gameId ?: "", data.gameType, data.gameResultListList.map { r ->
                    DominoGameOverPlayerInfo(r.uid, r.head, r.name, r.awardValue, r.isEscaped, r.awardType, r.isWin, r.gender)
                }))
            }
            is BrarimexProtoRoom.RoomInviteUserMessage -> viewModel._uiStateFlow.update {
                it.copy(inviteGame = InviteGame(data.gameId, data.inviteUser.name, data.inviteUser.head))
            }
            is BrarimexProtoRoom.RoomGiftMessage -> onGiftEffectRoomMessage(giftAnimBean(data))
            // the user's own lucky gift won (2108): the reward box opens (LuckyGiftUiStateCollector)
            is BrarimexProtoRoom.RoomLuckGiftRewardMessage -> if (data.aid == RoomBizV2.instance.myUid) viewModel._uiStateFlow.update {
                it.copy(luckyGift = LuckyGiftRewardInfo(data.aid, data.aType, data.type, data.luckyGiftRewardList.map { r -> LuckyGiftRewardBean(r.icon, r.value, r.type, r.name) }))
            }
        }
    }
    override fun onDismissRoomMessage() {}
    override fun onGiftEffectRoomMessage(bean: AnimBean) = viewModel._uiStateFlow.update { it.copy(sendGifMsg = bean) }
    override fun onGameRoomMessage(bean: RoomSudIconBean?, mIsRemove: Boolean) {}
    override fun addBroadcast(baseInfo: BaseInfo) {}
    override fun onEnterRoomMessage(message: BrarimexProtoRoom.EnterRoomMessage) {
        // a comer's ride plays (GiftAnimCollectJob); a malformed user payload is ignored
        val json = try { GsonUtil.fromJson(message.content, RoomUserBean.UserJson::class.java) } catch (e: Exception) { null } ?: return
        val effect = json.source_url?.takeIf { it.isNotEmpty() } ?: json.entryEffectUrl
        if (!effect.isNullOrEmpty()) onGiftEffectRoomMessage(AnimBean().apply {
            isRide = true
            g_sendInfo.uid = message.header.fromUid
            g_sendInfo.name = message.uname.name
            g_sendInfo.head = message.uname.head
            entryEffectUrl = effect
        })
    }
    override fun onShowRTCLoading(streamId: String, isShow: Boolean) {}
    override fun onVideoSwitchRoomMessage(video: Video?) {}
    override fun onPwdChangeMessage(mRoomId: String) {}
}
