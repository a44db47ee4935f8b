/*
 * What the game room screen shows: the room and its game, the seats with their mute and sound
 * levels, the public screen's newest message and clear marks, the bottom bar switches, the
 * banners, the currency and the game's own state (Sud game info, operations and result).
 */
package `in`.lanrelin.liveher.ui.state

import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.GameRoomShareBean
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.model.RoomLoading
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomGameConfig
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean

data class GameRoomUiState(
    val mRoomId: String = "",
    val ownerId: String = "",
    val roomJoin: RoomJoinComplete? = null,
    val mGameConfig: RoomGameConfig? = null,
    val isSudGame: Boolean? = null,
    val sudGame: SudGame? = null,
    val sgo: SudGameOpt? = null,
    val sudGameResult: SudGameResult? = null,
    val inviteGame: InviteGame? = null,
    val gameShare: GameRoomShareBean? = null,

    // seats
    val micChange: LiveRoomMicChange? = null,
    val bcMicRoomUpDownMic: LiveRoomMicChange? = null,
    val bcMicRoomHasMicData: Boolean = false,
    val singleEvent: LiveRoomMicChange? = null,
    val mRoomMic: RoomMicData? = null,
    val isAllMuted: Boolean = false,
    val isManagerOrOwnerOrMe: Boolean = false,
    val mAllMicMute: Boolean = false,
    val muteMic: UserMuteMicBean = UserMuteMicBean(),
    val userMuteMicBean: UserMuteMicBean? = null,
    /** sound level per stream of the seats */
    val queueMicList: HashMap<String, Float>? = null,
    /** the local sound level */
    val sound: Float? = null,

    // bottom bar
    val mIsHost: Boolean = false,
    val mIsOpenMicro: Boolean = false,
    val mIsOpenAudio: Boolean = true,
    val mEnableMic: Boolean = false,
    val mIsRoomMute: Boolean = false,
    /** changes when the sound switch is used */
    val muteSound: Long = 0,
    /** users whose streams this user muted */
    val muteSoundList: List<String> = emptyList(),
    val chatRedDotTime: Long = 0,
    val mNewTaskRedDot: Int = 0,

    // public screen
    val mRoomMessage: ZegoRoomMessage? = null,
    val isClearPublicMsg: RoomClearPublicMsg? = null,
    val mRoomClearMsgPublic: RoomClearPublicMsg? = null,
    val emoji: Emoji? = null,
    val sendGifMsg: AnimBean? = null,
    val luckyGift: LuckyGiftRewardInfo? = null,

    // room
    val roomBg: String? = null,
    val peopleCount: Int = 0,
    /** users online in the room */
    val onlineCount: Int = 0,
    val currencyValue: Int = 0,
    val diamonds: Int = 0,
    val vip: Int = 0,
    val mMyVipLevel: Int = 0,
    val roomBanner: List<ActivityIconBean> = emptyList(),
    val listBannerVersion: String = "",
    val hourRankingList: List<HourRank>? = null,
    val mRoomLoading: RoomLoading? = null,
    /** the music icon floats over the room while music plays */
    var showMusicIcon: Boolean = false
) {

    /** the seat list of the room */
    data class RoomMicData(val data: List<RoomMicInfoBean> = emptyList())

    /** one place of the hourly room ranking */
    data class HourRank(val rank: Int = 0, val roomId: String = "", val name: String = "", val head: String = "")
}
