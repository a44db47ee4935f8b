/*
 * What the game room screen shows, one immutable snapshot per change (showMusicIcon excepted: the
 * menu sets it in place once the music entry has been shown). The room's collectors map single
 * fields out of it; nullable fields carry one-off values (a message to delay, a gift to animate, a
 * game result) and stay null until the view model sets them.
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.ZegoRoomMessage

data class GameRoomUiState(
    val mRoomId: String = "",
    val ownerId: String = "",
    /** The user is the room's host: the bottom functions differ. */
    val mIsHost: Boolean = false,
    val mIsOpenMicro: Boolean = false,
    val mIsOpenAudio: Boolean = true,
    val diamonds: Int = 0,
    val currencyValue: Int = 0,
    val vip: Int = 0,
    val peopleCount: Int = 0,
    /** A timestamp that only signals that the bottom chat dot is to be recomputed. */
    val chatRedDotTime: Long = 0L,
    val roomBg: String? = null,
    val roomBanner: List<ActivityIconBean> = emptyList(),
    /** Own sound level and each speaker's level by stream id. */
    val sound: Float? = null,
    val queueMicList: HashMap<String, Float>? = null,
    val muteSound: Long = 0L,
    val muteMic: UserMuteMicBean = UserMuteMicBean(-1, false),
    val userMuteMicBean: UserMuteMicBean? = null,
    val isAllMuted: Boolean = false,
    val micChange: LiveRoomMicChange? = null,
    val bcMicRoomUpDownMic: LiveRoomMicChange? = null,
    val bcMicRoomHasMicData: Boolean = false,
    val singleEvent: LiveRoomMicChange? = null,
    val isManagerOrOwnerOrMe: Boolean = false,
    val mRoomClearMsgPublic: RoomClearPublicMsg? = null,
    val isClearPublicMsg: RoomClearPublicMsg? = null,
    val mRoomMessage: ZegoRoomMessage? = null,
    val emoji: Emoji? = null,
    val sendGifMsg: AnimBean? = null,
    val luckyGift: LuckyGiftRewardInfo? = null,
    val inviteGame: InviteGame? = null,
    val isSudGame: Boolean? = null,
    val sudGame: SudGame? = null,
    val sgo: SudGameOpt? = null,
    val sudGameResult: SudGameResult? = null,
    var showMusicIcon: Boolean = false,
)
