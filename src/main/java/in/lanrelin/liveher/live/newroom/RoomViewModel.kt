/*
 * State and actions of the voice room screen. It joins the room (asking for the password when the
 * room has one), hands the joined room to RoomBizV2, and keeps everything the screen shows in one
 * UiState: the seats, the public screen's newest message and clear marks, the online users, the
 * room's head, name, background, level and theme, the bottom bar switches and the dialogs to open.
 * The mic queue has its own two flows; one-off events (toasts, dialogs, user cards) go through
 * singleEventFlow. Mic, follow, member and settings actions are HTTP requests whose results land
 * in the same state. Long-link pushes reach the state through mRoomUiChangeCallback, which the
 * room session calls while the screen is shown.
 */
package `in`.lanrelin.liveher.live.newroom

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.qualebex.proto.BrarimexProtoRoom
import com.sq.live.video.model.Video

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.ConquerBean
import `in`.lanrelin.liveher.model.ContributionData
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.JoinedRoomMessage
import `in`.lanrelin.liveher.model.MicApplyListResponse
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.model.RoomLoading
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomContributionData
import `in`.lanrelin.liveher.model.live.RoomEvent
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.CheckRoomPwdResponse
import `in`.lanrelin.liveher.model.response.GetRoomPwdResponse
import `in`.lanrelin.liveher.model.response.MuteMicResponse
import `in`.lanrelin.liveher.model.response.RoomInfoNewResponse
import `in`.lanrelin.liveher.model.response.RoomOnlineUserListData
import `in`.lanrelin.liveher.model.response.RoomOnlineUserListResponse
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.model.response.UpDownMicResponse
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.net.api.YSRoomApi
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.room_broadcast.model.BaseInfo
import `in`.lanrelin.liveher.ui.state.RoomSingleEventShared
import `in`.lanrelin.liveher.utils.OssManager
import `in`.lanrelin.liveher.utils.Rubbish

import com.lzy.okgo.OkGo

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import `in`.lanrelin.liveher.live.newroom.unOrBanText as banTextRequest

class RoomViewModel : ViewModel() {

    // ------------------------------------------------------------------ state types

    /** The seats; an empty list clears the seat layout. */
    data class RoomMicChange(
        val list: List<RoomMicInfoBean> = emptyList(),
        val mRoomOwnerId: String = ""
    ) {
        val mIsClear: Boolean
            get() = list.isEmpty()
        val ownerAid: String
            get() = mRoomOwnerId
    }

    /**
     * Clears the public screen (mIsClear) or removes the rows of one message type. Each instance
     * is a new request, so two equal requests both run.
     */
    class RoomClearPublicMsg(val mIsClear: Boolean = true, val mRemoveMsgtype: Int = 0)

    /** Loading shown on one seat while its stream starts. */
    data class RoomMicLoading(
        val isShowLoading: Boolean = false,
        val type: Int = 0,
        val streamId: String = "",
        val index: Int = -1,
        val mIsYouSelf: Boolean = false
    ) {
        val mIsVisible: Boolean
            get() = isShowLoading
        val mStreamId: String
            get() = streamId
        val mType: Int
            get() = type
    }

    /** One user came (type 1) or left (type 2); mRoomUserBeans replaces the whole list. */
    data class RoomOnlineUser(
        val mUserChangeType: Int = 0,
        val mRoomUserBean: RoomOnlineUserBean? = null,
        val onlineNums: Int = 0,
        val mRoomUserBeans: List<RoomOnlineUserBean>? = null,
        val mIsClear: Boolean = false
    ) {
        val mTotalNumbers: Int
            get() = onlineNums
    }

    /**
     * Password steps: 1 ask for it (mRoomInfo is the room to enter), 2 checking, 3 the current
     * password arrived (pwd), 4 accepted or saved, 5 closed, 6 wrong password.
     */
    data class RoomPwd(
        val mPwdType: Int = 0,
        val mRoomInfo: RoomInfoV2? = null,
        val mRoomId: String = "",
        val pwd: String = ""
    )

    data class RoomRid(val ridData: RidData = RidData())

    /** the counts on the room's profile header, as shown */
    data class RoomNum(val roomMembersNum: String = "0", val adminNum: String = "0", val roomFansNum: String = "0")

    data class RoomGame(val gameType: Int = 0)

    /**
     * Taking seat index costs fee diamonds: the user becomes a member first. A plain class, as
     * RoomMicNeedApply: each answer is a new signal that CollectMemberFee's distinctUntilChanged lets through.
     */
    class RoomMemberNeedFee(val index: Int = -1, val fee: Int = 0, val gameType: Int = 0)

    /** The room takes mics by application only. */
    class RoomMicNeedApply

    data class RoomToast(val msg: String = "", val resId: Int = 0)

    /** mStreamType 1 the user's own stream, 2 a played stream */
    data class RoomStreamStart(val streamId: String = "", val mStreamType: Int = 0)

    data class Roombanner(val sudBean: RoomSudIconBean? = null, val isRemove: Boolean = false, val type: Int = 0)

    /** The room's vote: click says the user asked for it, data is null when no vote runs. */
    data class VoteCheck(val click: Boolean = false, val data: VoteResponse? = null)

    /** The roshambo square list must be fetched again. */
    class CheckSquare

    data class RoomLevel(
        val roomLevel: Int = 0,
        val nextRoomLevel: Int = 0,
        val roomExp: Long = 0,
        val levelUpRoomExp: Long = 0,
        val roomLevelRate: Float = 0f
    )

    /** the owner as the room's profile page shows it */
    data class RoomProfile(
        val name: String = "",
        val head: String = "",
        val micFrame: String = "",
        val badgeList: List<String> = emptyList(),
        val userLevel: Int = 0,
        val gender: Int = 0,
        val age: Int = 0,
        val vipMedal: String = "",
        val country: String = ""
    )

    /** the room's experience today and the tasks that raise its level */
    data class RoomLevelInfo(
        val todayExp: Int = 0,
        val updateLevelList: List<`in`.lanrelin.liveher.model.response.LevelTask> = emptyList()
    )

    /** the tabs of the user's own backgrounds, null mTab when the user has none */
    data class RoomBgTab(val mTab: List<String>? = null)

    /** the profile page's room card */
    data class RoomProfileInfo(
        val roomId: String = "",
        val roomLevel: Int = 0,
        val productName: String? = null,
        val pepleNum: Int? = null
    )

    /** one page of the mic queue */
    data class MicData(val isRefresh: Boolean = false, val data: MicApplyListResponse.Data = MicApplyListResponse.Data()) {
        val list get() = data.list
    }

    /** loadingType 1 shows the list's spinner, anything else hides it */
    data class ListLoading(val loadingType: Int = 0)

    /**
     * The mic queue button: showIcon when the room takes mics by queue, apply when the user waits
     * in it, admin when the user handles it, with the first waiting user's head and the count.
     * copy also takes the names the room's callbacks use for the same values.
     */
    class MicApplyState(
        val showIcon: Boolean = false,
        val apply: Boolean = false,
        val admin: Boolean = false,
        val head: String? = null,
        val count: Int = 0
    ) {
        /** the user waits in the queue */
        val data: Boolean
            get() = apply

        fun copy(
            showIcon: Boolean = this.showIcon,
            apply: Boolean = this.apply,
            admin: Boolean = this.admin,
            head: String? = this.head,
            count: Int = this.count,
            isLaunchOpn: Boolean? = null,
            canSpeak: Boolean? = null,
            isMic: Boolean? = null,
            isApply: Boolean? = null,
            isMicApplying: Boolean? = null,
            isRedDot: Boolean? = null,
            isAdmin: Boolean? = null,
            avatar: String? = null,
            firstHead: String? = null,
            applyCount: Int? = null,
            applyMicCount: Int? = null
        ): MicApplyState = MicApplyState(
            showIcon = isLaunchOpn ?: canSpeak ?: isMic ?: showIcon,
            apply = isApply ?: isMicApplying ?: apply,
            admin = isRedDot ?: isAdmin ?: admin,
            head = avatar ?: firstHead ?: head,
            count = applyCount ?: applyMicCount ?: count
        )

        override fun equals(other: Any?): Boolean = other is MicApplyState && other.showIcon == showIcon &&
                other.apply == apply && other.admin == admin && other.head == head && other.count == count

        override fun hashCode(): Int = listOf(showIcon, apply, admin, head, count).hashCode()
    }

    /**
     * The mic queue dialog: new counts applications since it was opened, micApply asks it to
     * reload, microphoneData is the page to show. copy also takes micApplyListState, the name
     * the request callback uses for the page.
     */
    class ApplyMicListState(
        val new: Int? = null,
        val micApply: Long? = null,
        val loading: ListLoading? = null,
        val networkError: Long? = null,
        val microphoneData: MicData? = null
    ) {
        val micApplyListState: MicData?
            get() = microphoneData

        fun copy(
            new: Int? = this.new,
            micApply: Long? = this.micApply,
            loading: ListLoading? = this.loading,
            networkError: Long? = this.networkError,
            microphoneData: MicData? = this.microphoneData,
            micApplyListState: MicData? = microphoneData
        ) = ApplyMicListState(new, micApply, loading, networkError, micApplyListState)
    }

    data class UiState(
        val mRoomId: String = "",
        val roomJoinComplete: RoomJoinComplete? = null,
        val roomHasClosed: RoomJoinComplete? = null,
        /** the member left the room from its info (leaveRoom) */
        val roomLeave: RoomJoinComplete? = null,
        /** seconds of a temporary ban that kicked the user out */
        val kickOutBanTime: Int? = null,
        val joinReady: Boolean = false,
        val roomPwd: RoomPwd? = null,
        val mRoomPwdSet: RoomPwd? = null,
        val roomLoading: RoomLoading? = null,
        val mToast: RoomToast? = null,

        // room
        val mRoomName: String = "",
        val mRoomHead: String = "",
        val mRoomBgUrl: String = "",
        val mMicTheme: Int = 0,
        /** 1 chat, 2 live (the live seats) */
        val mRoomMode: Int = 1,
        val roomLevel: Int = 0,
        val mRoomLevel: RoomLevel = RoomLevel(),
        val roomLock: Int = 0,
        val mRoomRid: RoomRid? = null,
        val mRoomNum: RoomNum = RoomNum(),
        val roomEvent: RoomEvent = RoomEvent(),
        val startLiveTime: Long? = null,
        val mRoomProfile: RoomProfile? = null,
        val mRoomInfo: RoomProfileInfo = RoomProfileInfo(),
        val roomNotice: String = "",
        val mIsRoomSetting: Boolean = false,
        val mIsRoomProfileFollowed: Boolean? = null,
        val eventSupport: Boolean = false,
        val eventSupportLink: String = "",
        val roomBonus: Boolean = false,
        val announUpdate: Boolean = false,
        /** changes whenever the profile page should render again */
        val time: Long = 0,

        // seats
        val mRoomMic: RoomMicChange? = null,
        val mMicLoadingInfo: RoomMicLoading? = null,
        val mRoomStreamStart: RoomStreamStart? = null,
        val isOnMic: Boolean = false,
        val isMicStatus: Boolean = false,
        val isProhibitSpeech: Boolean = false,
        val roomGame: RoomGame? = null,
        val roomMemberNeedFee: RoomMemberNeedFee? = null,
        val roomMicNeedApply: RoomMicNeedApply? = null,
        val showApplyDialog: Boolean = false,
        val mAllMicMute: Boolean = false,

        // public screen
        val msg: ZegoRoomMessage? = null,
        val mClearPublicMsg: RoomClearPublicMsg? = null,
        val mClearPublicMsgOfEnabled: ZegoRoomMessage? = null,
        val isTextStatus: Boolean = true,
        val isPhotoStatus: Boolean = true,
        val mShowEmoji: Emoji? = null,
        val mShowGiftAnim: AnimBean? = null,
        val mShowVideo: Video? = null,
        val mOpenConquer: ConquerBean? = null,
        val mGameBanner: Roombanner? = null,

        // users
        val isAdmin: Boolean = false,
        val mUserModelState: Int = 0,
        val mRoomOnlineUser: RoomOnlineUser? = null,
        val mRoomOnlineUserList: RoomOnlineUserListData? = null,
        val mRoomOnlineDetailUserData: RoomOnlineUserListData? = null,
        val mRoomOnlineNewUserData: RoomOnlineUserListData? = null,
        val contribution: RoomContributionData = RoomContributionData(),
        val mRoomContributionsUIState: List<ContributionData> = emptyList(),

        // follow and membership
        val isShowFollowTip: Boolean = false,
        val isShowSub: Boolean = false,
        val isShowFollow: Boolean = false,
        val isShowFollowOwner: Boolean = false,
        val isNotFollowed: Boolean = false,
        val canFollow: Boolean = false,
        val canJoin: Boolean = false,
        val showContent: Boolean = false,
        val isTip1: Boolean = false,
        val isTip2: Boolean = false,
        val isTip3: Boolean = false,
        val isShowApplyAnchor: Boolean = false,
        val isShowReport: Boolean = false,

        // bottom bar and panels
        val showGiftPanel: Int? = null,
        val showBackpackRed: Boolean = false,
        val bcGameSwitch: Int = 0,
        val mRoomSquare: CheckSquare? = null,
        val mVoteData: VoteCheck? = null,
        val hasTaskReward: Boolean = false,

        val mIsRoomMsgTextSend: Boolean = false,
        val mOtherList: List<`in`.lanrelin.liveher.model.ActivityIconBean>? = null,
        val roomLevelInfo: RoomLevelInfo? = null,
        val mRoomBgTab: RoomBgTab? = null,
        val mGameList: List<`in`.lanrelin.liveher.model.ActivityIconBean>? = null,
        val mRoomAnnounce: String? = null,
        /** 1 shows the event support entry of the profile page */
        val eventSupportSwitch: Int = 0,

        // uploads
        val mUploadShow: Boolean? = null,
        val mUploadStatus: Boolean = false,
        val mUploadPath: String? = null,
        val mUploadProgress: Int = 0,
        val uploadThemeKey: String = "",
        val uploadThemeLoading: Boolean = false,
        val uploadThemeProgress: Int = 0,
        val uploadThemeFailed: Boolean = false,
        /** the last theme upload finished, with the picture now the room's background */
        val themeUploadSuccess: Boolean = false,
        val themeUploadProgress: Int = 0,
        val isThemeUploaded: Boolean = false,
        val currentRoomBackgroundPath: String = ""
    ) {
        val micChange: RoomMicChange?
            get() = mRoomMic
        /** the top bar's name: the room's, renamed by the room info pushes too */
        val emceeNickname: String
            get() = mRoomName
        val micTheme: Int
            get() = mMicTheme
        val roomHead: String
            get() = mRoomHead
        val giftAnim: AnimBean?
            get() = mShowGiftAnim
        val clearPublicMsg: RoomClearPublicMsg?
            get() = mClearPublicMsg
        val loading: RoomLoading?
            get() = roomLoading
        val mRoomLoading: RoomLoading?
            get() = roomLoading
        val isLocalMicOn: Boolean
            get() = isMicStatus
        val openRoomConquer: ConquerBean?
            get() = mOpenConquer
        val showApplyForThisSeat: RoomMicNeedApply?
            get() = roomMicNeedApply
    }

    // ------------------------------------------------------------------ flows

    val _uiStateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = _uiStateFlow

    /** slices of the state for the room's profile header */
    fun StateFlow<UiState>.roomNameFlow(): Flow<String> = map { it.mRoomName }
    fun StateFlow<UiState>.roomRidFlow(): Flow<RoomRid> = mapNotNull { it.mRoomRid }
    fun StateFlow<UiState>.roomNumFlow(): Flow<RoomNum> = map { it.mRoomNum }
    fun StateFlow<UiState>.roomLevelFlow(): Flow<RoomLevel> = map { it.mRoomLevel }

    val _singleEventFlow = MutableSharedFlow<RoomSingleEventShared>(extraBufferCapacity = 16)
    val singleEventFlow: SharedFlow<RoomSingleEventShared> = _singleEventFlow

    val mApplyMicChangeFlow = MutableStateFlow(MicApplyState())
    val mApplyMicListFlow = MutableStateFlow(ApplyMicListState())

    /** the room rocket: its level and energy, and the rewards of its last launch */
    val mRocketV2Flow = MutableStateFlow<`in`.lanrelin.liveher.model.live.RocketInfoV2?>(null)

    /** the lucky games' pushes (lucky boxes), handed to their controllers by the screen */
    val mLuckyGameFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** broadcast banners in arrival order, shown one after another by the screen */
    val mRoomBroadcastFlow = MutableSharedFlow<BaseInfo>(extraBufferCapacity = 32)

    /** friends calling into their rooms (2214), listed over the bottom bar by the screen */
    val mGatherFlow = MutableSharedFlow<`in`.lanrelin.liveher.room_broadcast.model.GatherInfo>(extraBufferCapacity = 16)

    /** the users a gift vote can be about, page by page */
    class VoteUserListState(
        val loading: ListLoading? = null,
        val networkError: Long? = null,
        val micData: VoteUserPage? = null
    ) {
        fun copy(
            loading: ListLoading? = this.loading,
            networkError: Long? = this.networkError,
            micData: VoteUserPage? = this.micData
        ) = VoteUserListState(loading, networkError, micData)
    }

    data class VoteUserPage(val isRefresh: Boolean, val data: RoomOnlineVoteUsers)

    class RoomOnlineVoteUsers {
        var list: List<`in`.lanrelin.liveher.model.response.VoteUser> = emptyList()
        var next_page: Int = 0
        var total_actors: Int = 0
    }

    class VoteUserListResponse : BaseResponse() {
        var data: RoomOnlineVoteUsers = RoomOnlineVoteUsers()
    }

    val mVoteUserListFlow = MutableStateFlow(VoteUserListState())
    private var voteUserPage = 1

    /** the room's lucky number settings, once read */
    var mLuckyNumV2Config: `in`.lanrelin.liveher.model.response.LuckyNumV2Config? = null
        get() = field ?: RoomBizV2.instance.cacheLuckyNumConfig

    /** the vote's gift list, null until fetched */
    val mVoteGiftListFlow = MutableStateFlow(VoteGiftListState())

    /** The room's own long-link handler; RoomBizV2 calls it while this room is shown. */
    val mRoomUiChangeCallback: RoomUiChangeCallback = RoomUiChangeCallbackImpl(this)

    val roomApi: YSRoomApi by lazy(RoomApiProvider)

    /** running uploads by OssManager upload type */
    val tasks = HashMap<String, Job>()

    /** the next page of the mic queue, "" when there is none */
    var micNextUrl: String = ""
    private var onlineDetailPage = 1
    private var onlineNewPage = 1

    /** theme level of the room, picks the bottom bar's icons */
    var themeLevel: Int = 0

    private var isShowBottomRed = false
    val isShowBottomFunRedDot: Boolean
        get() = isShowBottomRed

    @JvmName("checkShowBottomFunRedDot")
    fun isShowBottomFunRedDot(): Boolean = isShowBottomRed

    private val baseRequest = OKGoRequest(BaseParser(BaseResponse::class.java))
    private val micRequest = OKGoRequest(BaseParser(UpDownMicResponse::class.java))
    private val muteRequest = OKGoRequest(BaseParser(MuteMicResponse::class.java))
    private val joinRequest = OKGoRequest(BaseParser(JoinRoomResponse::class.java))
    private val pwdCheckRequest = OKGoRequest(BaseParser(CheckRoomPwdResponse::class.java))
    private val pwdRequest = OKGoRequest(BaseParser(GetRoomPwdResponse::class.java))
    private val micApplyRequest = OKGoRequest(BaseParser(MicApplyListResponse::class.java))
    private val onlineRequest = OKGoRequest(BaseParser(RoomOnlineUserListResponse::class.java))

    /** The join answer: the room, or a failure code (see RoomJoinCompleteCollector). */
    class JoinRoomResponse : BaseResponse() {
        var data: RoomInfoV2 = RoomInfoV2()
        /** 1 when the room asks for a password first; the room then comes without its tokens */
        var needPwd: Int = 0
    }

    private val roomId: String
        get() = _uiStateFlow.value.mRoomId

    private fun showLoading(type: Int = 1) {
        _uiStateFlow.update { it.copy(roomLoading = RoomLoading(true, type)) }
    }

    private fun hideLoading() {
        _uiStateFlow.update { it.copy(roomLoading = RoomLoading(false, it.roomLoading?.mLoadType ?: 0)) }
    }

    fun errorToast(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            _uiStateFlow.update { it.copy(mToast = RoomToast(msg)) }
            toastShort(msg)
        }
    }

    val isOwnerOrVice: Boolean
        get() = RoomBizV2.instance.isOwnerOrVice

    @JvmName("checkOwnerOrVice")
    fun isOwnerOrVice(): Boolean = isOwnerOrVice

    // ------------------------------------------------------------------ join and leave

    fun joinRoom(roomId: String) {
        joinRoom(null, roomId, false)
    }

    /**
     * Asks the server to let the user in. A room with a password first shows the password
     * dialog; isSwitchRoom is set when the room is entered again (password changed, switch).
     */
    fun joinRoom(pwd: String? = null, roomId: String, isSwitchRoom: Boolean = false) {
        if (roomId.isEmpty()) return
        _uiStateFlow.update { it.copy(mRoomId = roomId) }
        showLoading(0)
        joinRequest.post3(HttpUrls.ROOM_JOIN, toJson {
            put("roomId", roomId)
            put("pwd", pwd ?: "")
            put("isSwitch", if (isSwitchRoom) 1 else 0)
        }, { response ->
            hideLoading()
            if (response.code != 0) {
                _uiStateFlow.update {
                    it.copy(roomJoinComplete = RoomJoinComplete(response.code, response.msg ?: "", roomId))
                }
                return@post3
            }
            val info = response.data
            if (info.roomConfig.roomId.isEmpty()) info.roomConfig.roomId = roomId
            if (response.needPwd == 1 && info.roomOwner.aid != RoomBizV2.instance.myUid) {
                _uiStateFlow.update { it.copy(roomPwd = RoomPwd(1, info, roomId)) }
                return@post3
            }
            initRoom(info)
            _uiStateFlow.update { it.copy(roomJoinComplete = RoomJoinComplete(0, "", roomId)) }
        }, { msg ->
            hideLoading()
            _uiStateFlow.update { it.copy(roomJoinComplete = RoomJoinComplete(-1, msg, roomId)) }
        })
    }

    /** The joined room: the session takes it and the screen's state is filled from it. */
    fun initRoom(info: RoomInfoV2) {
        RoomBizV2.instance.mRoomUiChangeCallback = mRoomUiChangeCallback
        RoomBizV2.instance.initRoom(info)
        val visitor = info.roomVisitor
        val owner = isOwnerOrVice()
        _uiStateFlow.update {
            it.copy(
                mRoomId = info.roomConfig.roomId,
                mRoomName = info.roomConfig.roomName,
                mRoomHead = info.roomConfig.roomHead,
                mRoomBgUrl = info.roomConfig.themeUrl,
                mRoomMode = info.roomConfig.roomMode,
                mRoomBgTab = RoomBgTab(listOf("0", "1", "2", "3")),
                roomLevel = info.roomConfig.roomLevel,
                mRoomLevel = levelOf(info.roomConfig),
                roomNotice = info.roomConfig.announce,
                roomLock = info.roomConfig.chatLocked,
                mRoomRid = RoomRid(info.roomOwner.ridData),
                mRoomNum = numOf(info.roomConfig),
                mRoomMic = RoomMicChange(info.roomMic.list, info.roomOwner.aid),
                isOnMic = RoomBizV2.instance.isMicOn(RoomBizV2.instance.myUid),
                isMicStatus = RoomBizV2.instance.mEnableMic,
                isTextStatus = info.roomConfig.chatLocked == 0,
                isPhotoStatus = info.roomConfig.picLocked == 0,
                isAdmin = RoomBizV2.instance.isAdmin || RoomBizV2.instance.isOwner,
                isShowFollowTip = !owner && visitor.isMember == 0 && visitor.isFollowRoom != 0,
                isShowSub = visitor.isFollowRoom == 0,
                isShowFollow = visitor.isFollowRoom == 0,
                isNotFollowed = visitor.isFollowRoom == 0,
                canJoin = !owner && visitor.isMember == 0 && visitor.isFollowRoom == 0,
                canFollow = !owner && visitor.isMember == 0 && visitor.isFollowRoom != 0,
                isTip1 = visitor.isMember == 0,
                isTip2 = !owner && visitor.isMember == 0 && visitor.isFollowRoom == 0,
                isTip3 = visitor.isMember == 0,
                isShowApplyAnchor = !owner,
                isShowReport = owner,
                mRoomOnlineUser = RoomOnlineUser(onlineNums = info.roomActor.totalActors),
                mIsRoomProfileFollowed = visitor.isFollowRoom == 0,
                mIsRoomSetting = owner,
                mRoomInfo = RoomProfileInfo(roomId = info.roomConfig.roomId, roomLevel = info.roomConfig.roomLevel, pepleNum = info.roomActor.totalActors),
                joinReady = true,
                time = System.currentTimeMillis()
            )
        }
        mApplyMicChangeFlow.update {
            it.copy(
                isLaunchOpn = info.roomConfig.privilege == 3,
                isApply = RoomBizV2.instance.isMicApplying,
                isRedDot = RoomBizV2.instance.isAdmin,
                avatar = visitor.firstHead,
                applyCount = visitor.applyCount
            )
        }
        val room = info
        viewModelScope.launch { sendFollowGuideMessage(room) }
        viewModelScope.launch { sendSayHelloMessage(room) }
        viewModelScope.launch { sendMicTipMessage(room, { room.roomConfig.privilege != 3 }, { room.roomConfig.roomHead }) }
        viewModelScope.launch { showFirstChargeRewardDialog(Ref.IntRef().apply { element = 10 }) }
        fetchOnlineUserDetailList(true)
    }

    /** The password typed in the dialog; accepted, the room is entered. */
    fun checkRoomPwd(pwd: String, roomInfo: RoomInfoV2) {
        _uiStateFlow.update { it.copy(roomPwd = RoomPwd(2, roomInfo, roomInfo.roomConfig.roomId)) }
        pwdCheckRequest.post3(HttpUrls.CHECK_SOMETHING, toJson(content = RoomViewModelCheckRoomPwdParams(roomInfo, pwd)), { response ->
            if (response.code == 0) {
                RoomViewModelCheckRoomPwdSuccess(roomInfo, this)(response)
            } else {
                _uiStateFlow.update { it.copy(roomPwd = RoomPwd(3, roomInfo, roomInfo.roomConfig.roomId)) }
                errorToast(response.msg)
            }
        }, { msg ->
            _uiStateFlow.update { it.copy(roomPwd = RoomPwd(6, roomInfo, roomInfo.roomConfig.roomId)) }
            errorToast(msg)
        })
    }

    /** The owner's password page: reads the current password. */
    fun getRoomPwd() {
        _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(1, mRoomId = roomId)) }
        pwdRequest.post3(HttpUrls.GET_SOMETHING, toJson { put("roomId", roomId) }, { response ->
            _uiStateFlow.update {
                it.copy(mRoomPwdSet = RoomPwd(3, mRoomId = roomId, pwd = if (response.code == 0) response.data.pwd else ""))
            }
        }, { msg ->
            _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(5, mRoomId = roomId)) }
            errorToast(msg)
        })
    }

    /** pwdType 1 sets pwd, 0 removes the password; the room is entered again after it. */
    fun setRoomPwd(pwd: String, pwdType: Int) {
        _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(2, mRoomId = roomId)) }
        baseRequest.post3(HttpUrls.ROOM_SET_PSW, toJson {
            put("roomId", roomId)
            put("pwd", if (pwdType == 0) "" else pwd)
            put("type", pwdType)
        }, { response ->
            if (response.code == 0) {
                _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(4, mRoomId = roomId, pwd = pwd)) }
            } else {
                _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(6, mRoomId = roomId)) }
                errorToast(response.msg)
            }
        }, { msg ->
            _uiStateFlow.update { it.copy(mRoomPwdSet = RoomPwd(6, mRoomId = roomId)) }
            errorToast(msg)
        })
    }

    /** Leaves the room as a member: the screen drops the membership and closes (RoomBase2ActivityLeaveRoomCallback). */
    fun leaveRoom() {
        _uiStateFlow.update { it.copy(roomLeave = RoomJoinComplete(roomId = roomId)) }
    }

    /** Leaves the room for good. */
    fun quitRoom() {
        clearRoom()
        RoomBizV2.instance.clearRoom()
    }

    /** Minimises the room: the user stays in it. */
    fun keep() {
        RoomBizV2.instance.isRoomKeep = true
    }

    /** Drops the screen's room state (the session keeps its own until it is cleared). */
    fun clearRoom() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
        _uiStateFlow.update {
            UiState(
                mRoomId = it.mRoomId,
                mRoomMic = RoomMicChange(),
                mClearPublicMsg = RoomClearPublicMsg(),
                mRoomOnlineUser = RoomOnlineUser(mIsClear = true)
            )
        }
        mApplyMicChangeFlow.value = MicApplyState()
        mApplyMicListFlow.value = ApplyMicListState()
    }

    fun destroy() {
        if (RoomBizV2.instance.mRoomUiChangeCallback === mRoomUiChangeCallback) {
            RoomBizV2.instance.mRoomUiChangeCallback = null
        }
        clearRoom()
    }

    fun cancelRequest(tag: Any?) {
        if (tag != null) OkGo.getInstance().cancelTag(tag)
    }

    // ------------------------------------------------------------------ public screen

    fun addRoomMessage(message: ZegoRoomMessage) {
        _uiStateFlow.update { it.copy(msg = message) }
    }

    /** A broadcast banner for the room's banner controller. */
    fun addRoomBroadcast(baseInfo: BaseInfo) {
        mRoomBroadcastFlow.tryEmit(baseInfo)
    }

    /** Shows the entrance of a user who came in, with the ride or carton when the user has one. */
    fun showEntranceAnimRoomMsg(
        vip: Int, identify: Int, head: String, nickname: String, uid: String,
        badge_list: List<String>, level: Int, role: Int, rid: Int, ridInfoBean: RidData,
        entryEffectUrl: String?, small_icon: String?, join_carton_type: Int, source_url: String?,
        source_md5: String?, source_type: Int, join_carton_id: Int, carton_times: Long
    ) {
        val user = RoomUserBean()
        user.aid = uid
        user.name_v2 = nickname
        user.head = head
        // The entry row (JoinedRoomMsgHolder) draws only a JoinedRoomMessage: the comer's name, and
        // on its tap the comer's level, VIP and badges.
        val message = JoinedRoomMessage()
        message.level = level
        message.vipLevel = vip
        message.badge = badge_list
        message.messageType = 946
        message.fromUserID = uid
        message.fromUserName = nickname
        message.fromUserHead = head
        message.contentObj = user
        if (Rubbish.isShowNewEnterRoomMsg()) addRoomMessage(message)
        if (!entryEffectUrl.isNullOrEmpty() || !source_url.isNullOrEmpty()) {
            val bean = AnimBean()
            bean.isRide = true
            bean.g_sendInfo.uid = uid
            bean.g_sendInfo.name = nickname
            bean.g_sendInfo.head = head
            bean.entryEffectUrl = if (!source_url.isNullOrEmpty()) source_url else entryEffectUrl ?: ""
            mRoomUiChangeCallback.onGiftEffectRoomMessage(bean)
        }
    }

    fun sendPicture(path: String, key: String, width: Int, height: Int) {
        baseRequest.post3(HttpUrls.UPLOAD_PIC, toJson {
            put("roomId", roomId)
            put("url", key)
            put("width", width)
            put("height", height)
        }, { response ->
            if (response.code == 0) {
                val message = ZegoRoomMessage()
                message.messageType = 2
                message.fromUserID = RoomBizV2.instance.myUid
                message.fromUserName = RoomBizV2.instance.roomInfo?.roomVisitor?.myName ?: ""
                message.content = path
                addRoomMessage(message)
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    /** Uploads a picture for the public screen; the upload's callbacks send it when done. */
    fun uploadPicture(path: String, width: Int, height: Int) {
        showLoading(1)
        tasks[OssManager.UploadType.ROOM_MSG_PICTURE.value]?.cancel()
        tasks[OssManager.UploadType.ROOM_MSG_PICTURE.value] = viewModelScope.launch {
            try {
                val data = compressPictureForUpload(path)
                val key = OssManager.getKey(OssManager.UploadType.ROOM_MSG_PICTURE, data.second)
                OssManager.getInstance().upload2(
                    data = data.first, key = key,
                    success = PictureUploadSuccessHandler(this@RoomViewModel, path, width, height),
                    fail = PictureUploadDoneHandler(this@RoomViewModel)
                )
            } catch (e: Exception) {
                PictureUploadDoneHandler(this@RoomViewModel)(e.message ?: "")
            }
        }
    }

    fun cancelUpload(type: OssManager.UploadType = OssManager.UploadType.ROOM_MSG_PICTURE) {
        tasks.remove(type.value)?.cancel()
        hideLoading()
    }

    /**
     * Uploads a picked picture as the room's own background: the "mine" page shows it with its
     * progress, and once stored its key goes to the room through uploadTheme().
     */
    fun uploadTheme(path: String) {
        _uiStateFlow.update {
            it.copy(mUploadShow = true, mUploadPath = path, mUploadProgress = 0, mUploadStatus = false,
                uploadThemeLoading = true, uploadThemeFailed = false, uploadThemeKey = "")
        }
        val type = OssManager.UploadType.ROOM_UPLOAD_THEME
        tasks[type.value]?.cancel()
        tasks[type.value] = viewModelScope.launch {
            try {
                val data = compressPictureForUpload(path)
                val key = OssManager.getKey(type, data.second)
                OssManager.getInstance().upload2(
                    data = data.first, key = key,
                    success = {
                        _uiStateFlow.update { state -> state.copy(uploadThemeKey = key, mUploadProgress = 100) }
                        uploadTheme()
                    },
                    fail = { themeUploadFailed() }
                )
            } catch (e: Exception) {
                themeUploadFailed()
            }
        }
    }

    private fun themeUploadFailed() {
        _uiStateFlow.update { it.copy(mUploadStatus = true, uploadThemeLoading = false, uploadThemeFailed = true) }
    }

    class UploadThemeResponse : BaseResponse() {
        var data: `in`.lanrelin.liveher.model.response.UploadThemeBean = `in`.lanrelin.liveher.model.response.UploadThemeBean()
    }

    /** The uploaded picture becomes the room's background; the upload page lists it (UploadThemeBean). */
    fun uploadTheme() {
        val key = _uiStateFlow.value.uploadThemeKey
        if (key.isEmpty()) return
        OKGoRequest(BaseParser(UploadThemeResponse::class.java)).post3(HttpUrls.UPLOAD_THEME, toJson {
            put("roomId", roomId)
            put("url", key)
        }, { response ->
            _uiStateFlow.update {
                it.copy(uploadThemeLoading = false, uploadThemeProgress = 100, uploadThemeFailed = response.code != 0)
            }
            if (response.code != 0) {
                errorToast(response.msg)
            } else {
                UploadThemeTaskCallback(this, response.data.bgurl)(key)
                org.greenrobot.eventbus.EventBus.getDefault().post(response.data)
            }
        }, {
            _uiStateFlow.update { state -> state.copy(uploadThemeLoading = false, uploadThemeFailed = true) }
            errorToast(it)
        })
    }

    fun sendGreetMsg(aid: String, name: String) {
        viewModelScope.launch { sendGreetMessage(name, aid) }
    }

    fun camGuid() {
        viewModelScope.launch { camGuidCheck() }
    }

    // ------------------------------------------------------------------ mics

    /**
     * Takes seat index (-1 any free seat); micType 1 the room's mic, 2 after a queue approval;
     * gameType is the game the seat is taken for.
     */
    fun upMic(index: Int, micType: Int, gameType: Int) {
        showLoading(1)
        micRequest.post3(HttpUrls.UP_MIC, toJson {
            put("roomId", roomId)
            put("index", index)
            put("micType", micType)
            put("gameType", gameType)
        }, UpMicResponseHandler(::hideLoading, this, index, gameType), UpMicErrorHandler(::hideLoading))
    }

    /** The RTC side of taking a seat finished with code (0 = the stream goes out). */
    fun upMicRtc(response: UpDownMicResponse, code: Int) {
        RoomViewModelUpMicCallback(this, response)()
        _uiStateFlow.update {
            it.copy(
                isOnMic = code == 0,
                isMicStatus = RoomBizV2.instance.mEnableMic,
                mRoomStreamStart = RoomStreamStart(RoomBizV2.instance.getStreamId(RoomBizV2.instance.myUid) ?: "", 1)
            )
        }
    }

    /** Joins the room as a member (paying the fee) and then takes the seat. */
    fun joinRoomMember(index: Int, gameType: Int) {
        showLoading(1)
        baseRequest.post3(HttpUrls.ROOM_JOIN, toJson {
            put("roomId", roomId)
            put("member", 1)
        }, { response ->
            hideLoading()
            if (response.code == 0) {
                RoomBizV2.instance.updateIdentity(true)
                upMic(index, 1, gameType)
            } else {
                errorToast(response.msg)
            }
        }, { hideLoading(); errorToast(it) })
    }

    /** Joins the room as a member of the given kind (1 from the room's profile page), without a seat. */
    fun joinRoomMember(type: Int) {
        showLoading(1)
        baseRequest.post3(HttpUrls.ROOM_JOIN, toJson {
            put("roomId", roomId)
            put("member", type)
        }, { response ->
            hideLoading()
            if (response.code == 0) {
                RoomBizV2.instance.updateIdentity(true)
                _uiStateFlow.update { it.copy(time = System.currentTimeMillis()) }
            } else {
                errorToast(response.msg)
            }
        }, { hideLoading(); errorToast(it) })
    }

    fun downMic() {
        showLoading(1)
        micRequest.post3(HttpUrls.DOWN_MIC, toJson { put("roomId", roomId) }, { response ->
            RoomViewModelDownMicResponse(::hideLoading, this)(response)
            if (response.code == 0) _uiStateFlow.update { it.copy(isOnMic = false, isMicStatus = false) }
        }, RoomViewModelDownMicError(::hideLoading))
    }

    /** opt 1 locks seat index, 2 opens it */
    fun unOrLockMic(opt: Int, index: Int) {
        showLoading(1)
        micRequest.post3(HttpUrls.LOCK_MIC, toJson {
            put("roomId", roomId)
            put("index", index)
            put("opt", opt)
        }, { response ->
            if (response.code == 0) RoomViewModelUnOrLockMicSuccess(::hideLoading, this)(response)
            else RoomViewModelUnOrLockMicError(::hideLoading, this)(response.msg ?: "")
        }, RoomViewModelUnOrLockMicError(::hideLoading, this))
    }

    /** opt 1 opens, 2 mutes seat index; type 1 the user's own seat */
    fun muteSingleMic(index: Int, opt: Int, type: Int = 0) {
        muteRequest.post3(HttpUrls.ROOM_MUTE_SINGLE_MIC, toJson {
            put("roomId", roomId)
            put("index", index)
            put("opt", opt)
            put("type", type)
        }, { response ->
            if (response.code == 0) {
                if (type == 1) {
                    RoomBizV2.instance.mEnableMic = opt == 1
                    `in`.lanrelin.liveher.live.LivePresenter.instance.muteMicrophone(opt != 1)
                    _uiStateFlow.update { it.copy(isMicStatus = opt == 1) }
                }
                RoomBizV2.instance.startPushPullSteam(response.data.mic_list, 0) {
                    RoomViewModelSwitchRoomModeCallback(this, response.data)()
                }
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    /**
     * Sends an emoji the user picked on a seat: emojiType 0 sends its icon file, any other type its
     * name. Once sent, the state shows it on the user's seat.
     */
    fun sendEmoji(emoji: `in`.lanrelin.liveher.model.Emoji, emojiType: Int) {
        val params = HashMap<String, String>()
        params["room_id"] = roomId
        if (emojiType == 0) params["icon_file"] = emoji.icon_file else params["nameText"] = emoji.name
        params["encoding"] = "2"
        params["cycles"] = emoji.cycles.toString()
        baseRequest.post3(HttpUrls.SEND_EMOJI, `in`.lanrelin.liveher.utils.GsonUtil.toJson(params), { response ->
            if (response.code == 0) {
                _uiStateFlow.update { it.copy(mShowEmoji = emoji.copy(uid = RoomBizV2.instance.myUid)) }
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    /** Rolls the room's dice: the server pushes the number to everyone in the room (2016). */
    fun fetchDice() {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().fetchDice(roomId, { response ->
            if (response.code != 0) errorToast(response.msg)
        }, null)
    }

    /** Turns the user's own microphone off, or on again, on the seat at seatIndex. */
    fun toggleMyMic(seatIndex: Int) {
        muteSingleMic(seatIndex, if (_uiStateFlow.value.isMicStatus) 2 else 1, 1)
    }

    /** Silences the room's sound (every played stream), or turns it on again. */
    fun toggleSpeaker() {
        val mute = !_uiStateFlow.value.isProhibitSpeech
        `in`.lanrelin.liveher.live.LivePresenter.instance.muteSpeaker(mute)
        _uiStateFlow.update { it.copy(isProhibitSpeech = mute) }
    }

    /** Mutes every seat, or opens them again when they are muted. */
    fun muteAllMic() {
        val mute = !_uiStateFlow.value.mAllMicMute
        muteRequest.post3(HttpUrls.ROOM_MUTE_ALL_MIC, toJson {
            put("roomId", roomId)
            put("opt", if (mute) 2 else 1)
        }, { response ->
            if (response.code == 0) {
                _uiStateFlow.update { it.copy(mAllMicMute = mute) }
                RoomBizV2.instance.startPushPullSteam(response.data.mic_list, 0) {
                    RoomViewModelSwitchRoomModeCallback(this, response.data)()
                }
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    /** Room mode 1 voice, 2 video (live). */
    fun switchRoomMode(mode: Int) {
        muteRequest.post3(HttpUrls.UPDATE_ROOMINFO, toJson {
            put("roomId", roomId)
            put("roomMode", mode)
        }, { response ->
            if (response.code == 0) {
                RoomBizV2.instance.mRoomInfo?.roomConfig?.roomMode = mode
                _uiStateFlow.update { it.copy(mRoomMode = mode) }
                RoomViewModelSwitchRoomModeCallback(this, response.data)()
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    /** video true: the user's seat went live with the camera on (opt 1), false: the camera is off; the room is told (2026). */
    fun switchMicMode(video: Boolean) {
        baseRequest.post3(HttpUrls.OPEN_CAM_LIVE, toJson {
            put("roomId", roomId)
            put("opt", if (video) 1 else 0)
        }, { response ->
            if (response.code != 0) errorToast(response.msg)
        }, { errorToast(it) })
    }

    /** type 1 invites aid to a seat, 2 takes aid off it */
    fun inviteOrRemoveMic(aid: String, type: Int) {
        micRequest.post3(HttpUrls.OPT_MIC_SINGLE, toJson {
            put("roomId", roomId)
            put("aid", aid)
            put("opt", type)
        }, { response ->
            if (response.code == 0) {
                RoomBizV2.instance.startPushPullSteam(response.data.mic_list, response.data.mic_version) {
                    mRoomUiChangeCallback.onMicChangeRoomMessage(response.data.mic_list)
                }
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    fun removeMic(aid: String) = inviteOrRemoveMic(aid, 2)

    /** Seat icons follow the seats: the user's own mic switch shows while the user sits. */
    fun changeMicIcon(list: List<RoomMicInfoBean>) {
        val me = RoomBizV2.instance.myUid
        val onMic = list.any { it.user.aid == me }
        _uiStateFlow.update {
            it.copy(isOnMic = onMic, isMicStatus = onMic && RoomBizV2.instance.mEnableMic)
        }
    }

    fun isAidMute(aid: String): Boolean = RoomBizV2.instance.getMuteList().contains(aid)

    // ------------------------------------------------------------------ mic queue

    fun showApplyDialog(show: Boolean) {
        _uiStateFlow.update { it.copy(showApplyDialog = show) }
    }

    /** Joins (applyType 1) or leaves (2) the queue for a mic. */
    fun applyOrCancelMic() {
        applyForMic(if (RoomBizV2.instance.isMicApplying) 2 else 1, RoomBizV2.instance.myUid)
    }

    /** An admin lets aid take a mic (applyType 3). */
    fun agreeApplyForMic(aid: String) {
        applyForMic(3, aid)
    }

    private fun applyForMic(applyType: Int, aid: String) {
        showLoading(1)
        micApplyRequest.post3(
            MIC_APPLY,
            toJson(content = RoomViewModelApplyForMicParams(applyType, aid, this)),
            RoomViewModelApplyForMicResponse(::hideLoading, applyType, this),
            RoomViewModelApplyForMicError(::hideLoading)
        )
    }

    fun fetchMicApplyList(isFirst: Boolean, isRefresh: Boolean) {
        if (isFirst) mApplyMicListFlow.update { it.copy(loading = ListLoading(1)) }
        micApplyRequest.post3(MIC_APPLY_LIST, toJson {
            put("roomId", roomId)
            put("page", if (isRefresh) "1" else micNextUrl)
        }, { response ->
            mApplyMicListFlow.update { it.copy(loading = ListLoading(0)) }
            if (response.code == 0) {
                micNextUrl = response.data.nextUrl
                mApplyMicListFlow.update { it.copy(microphoneData = MicData(isRefresh, response.data)) }
            } else {
                mApplyMicListFlow.update { it.copy(networkError = System.currentTimeMillis()) }
            }
        }, {
            mApplyMicListFlow.update { state ->
                state.copy(loading = ListLoading(0), networkError = System.currentTimeMillis())
            }
        })
    }

    // ------------------------------------------------------------------ users

    fun fetchOnlineUserDetailList(isRefresh: Boolean = true) {
        if (isRefresh) onlineDetailPage = 1
        onlineRequest.post3(HttpUrls.ROOM_ONLINE_USER_DETAIL_LIST, toJson {
            put("roomId", roomId)
            put("page", onlineDetailPage)
        }, { response ->
            if (response.code == 0) {
                val data = response.data.copy(isRefresh = isRefresh)
                onlineDetailPage = data.next_page
                data.list.forEach { RoomBizV2.instance.onlineUserBeanMap[it.aid] = it }
                RoomBizV2.instance.onlineNums = data.total_actors
                _uiStateFlow.update {
                    it.copy(mRoomOnlineDetailUserData = data, mRoomOnlineUserList = data)
                }
            }
        }, {})
    }

    fun fetchOnlineNewUserList(isRefresh: Boolean = true) {
        if (isRefresh) onlineNewPage = 1
        onlineRequest.post3(HttpUrls.ROOM_ONLINE_USER_LIST, toJson {
            put("roomId", roomId)
            put("page", onlineNewPage)
            put("type", 1)
        }, { response ->
            if (response.code == 0) {
                val data = response.data.copy(isRefresh = isRefresh)
                onlineNewPage = data.next_page
                _uiStateFlow.update { it.copy(mRoomOnlineNewUserData = data) }
            }
        }, {})
    }

    /** The online list page closed: its data is dropped (type 0 detail list, 1 new users). */
    fun destroyOnlineUser(type: Int, list: List<RoomOnlineUserBean>) {
        _uiStateFlow.update {
            if (type == 0) it.copy(mRoomOnlineDetailUserData = null) else it.copy(mRoomOnlineNewUserData = null)
        }
    }

    /** Asks for the data of aid's user card; it arrives as UpdateUserInfoCard. */
    fun fetchUserInfoCrad(aid: String) {
        val request = OKGoRequest(BaseParser(UserCardResponse::class.java))
        request.post3(HttpUrls.GET_USER_INFO_NEW, toJson {
            put("roomId", roomId)
            put("aid", aid)
        }, { response ->
            if (response.code == 0) {
                val bean = response.data
                if (bean.aid.isEmpty()) bean.aid = aid
                _singleEventFlow.tryEmit(RoomSingleEventShared.UpdateUserInfoCard(bean))
            } else {
                errorToast(response.msg)
            }
        }, { errorToast(it) })
    }

    class UserCardResponse : BaseResponse() {
        var data: RoomUserBean = RoomUserBean()
    }

    fun kickout(aid: String, isBlackList: Boolean) {
        baseRequest.post3(HttpUrls.ROOM_KICK, toJson {
            put("roomId", roomId)
            put("aid", aid)
            put("black", if (isBlackList) 1 else 0)
        }, { response ->
            if (response.code != 0) errorToast(response.msg)
            else _singleEventFlow.tryEmit(RoomSingleEventShared.ShowToast(resId = R.string.room_kick_out_done))
        }, { errorToast(it) })
    }

    fun addFriend(aid: String, msg: String) {
        baseRequest.post3(HttpUrls.ADD_FRIEND, toJson {
            put("aid", aid)
            put("msg", msg)
        }, { response ->
            if (response.code == 0) toastShort(R.string.friend_request_sent) else errorToast(response.msg)
        }, { errorToast(it) })
    }

    // ------------------------------------------------------------------ follow and membership

    /** isFollowRoom 1 follows the room, 0 stops following; from 1 the profile page. */
    fun unOrFollowRoom(isFollowRoom: Int, roomId: String = this.roomId, from: Int = 0) {
        showLoading(1)
        baseRequest.post3(
            if (isFollowRoom == 1) HttpUrls.FOLLOW_ROOM else HttpUrls.UNFOLLOW_ROOM,
            toJson {
                put("roomId", roomId)
                put("from", from)
            },
            { response ->
                if (response.code == 0) {
                    RoomViewModelUnOrFollowRoomSuccess(RoomViewModelUnOrFollowRoomNoOp, ::hideLoading, isFollowRoom, this)(response)
                    _uiStateFlow.update { it.copy(mIsRoomProfileFollowed = isFollowRoom == 0, time = System.currentTimeMillis()) }
                } else {
                    RoomViewModelUnOrFollowRoomError(::hideLoading, this)(response.msg ?: "")
                }
            },
            RoomViewModelUnOrFollowRoomError(::hideLoading, this)
        )
    }

    /** Leaves the membership of the room (by default the current one). */
    fun delRoomMember(roomId: String = this.roomId) {
        showLoading(1)
        baseRequest.post3(HttpUrls.ROOM_DEL_MEMBER, toJson { put("roomId", roomId) }, { response ->
            if (response.code == 0) RoomViewModelDelRoomMemberSuccess(::hideLoading, this)(response)
            else RoomViewModelDelRoomMemberError(::hideLoading)(response.msg ?: "")
        }, RoomViewModelDelRoomMemberError(::hideLoading))
    }

    // ------------------------------------------------------------------ settings

    /** micTheme is the theme's id as the theme list gives it */
    fun updateTheme(micTheme: String) {
        baseRequest.post3(HttpUrls.OPT_MIC_THEME, toJson {
            put("roomId", roomId)
            put("themeId", micTheme)
        }, { response ->
            if (response.code != 0) errorToast(response.msg)
        }, { errorToast(it) })
    }

    /** A theme with its own background: the room's look changes at once. */
    fun changeRoomBg(micTheme: String, bgUrl: String) {
        _uiStateFlow.update { it.copy(mMicTheme = micTheme.toIntOrNull() ?: it.mMicTheme, mRoomBgUrl = bgUrl) }
    }

    fun updateTaskCenterStatus(hasReward: Boolean) {
        isShowBottomRed = hasReward
        _uiStateFlow.update { it.copy(hasTaskReward = hasReward) }
    }

    fun fetchVoteGiftList(isRefresh: Boolean) {
        if (isRefresh) mVoteGiftListFlow.update { it.copy(loading = ListLoading(1)) }
        val request = OKGoRequest(BaseParser(VoteGiftListResponse::class.java))
        request.post3(HttpUrls.VOTE_GIFT, toJson {
            put("roomId", roomId)
            put("refresh", if (isRefresh) 1 else 0)
        }, { response ->
            if (response.code == 0) {
                mVoteGiftListFlow.update { it.copy(loading = ListLoading(0), voteGiftData = response) }
            } else {
                mVoteGiftListFlow.update { it.copy(loading = ListLoading(0), networkError = System.currentTimeMillis()) }
            }
        }, {
            mVoteGiftListFlow.update { it.copy(loading = ListLoading(0), networkError = System.currentTimeMillis()) }
        })
    }

    /** force reloads even while a page is loading; isRefresh starts again at the first page */
    fun fetchVoteUserList(isRefresh: Boolean, force: Boolean) {
        if (!force && mVoteUserListFlow.value.loading?.loadingType == 1) return
        if (isRefresh) voteUserPage = 1
        if (!isRefresh && voteUserPage == 0) return
        mVoteUserListFlow.update { it.copy(loading = ListLoading(1)) }
        val request = OKGoRequest(BaseParser(VoteUserListResponse::class.java))
        request.post3(HttpUrls.VOTE_USER_LIST, toJson {
            put("roomId", roomId)
            put("page", voteUserPage)
        }, { response ->
            mVoteUserListFlow.update { it.copy(loading = ListLoading(0)) }
            if (response.code == 0) {
                voteUserPage = response.data.next_page
                mVoteUserListFlow.update { it.copy(micData = VoteUserPage(isRefresh, response.data)) }
            } else {
                mVoteUserListFlow.update { it.copy(networkError = System.currentTimeMillis()) }
            }
        }, {
            mVoteUserListFlow.update { state -> state.copy(loading = ListLoading(0), networkError = System.currentTimeMillis()) }
        })
    }

    /** Bans (isBan false) or lets again (isBan true) aid write in the room. */
    fun unOrBanText(isBan: Boolean, aid: String) {
        viewModelScope.launch { banTextRequest(isBan, aid) }
    }

    /** The room's level as the join gave it: this level, the next, and the experience towards it. */
    private fun levelOf(config: `in`.lanrelin.liveher.model.live.RoomConfig) = RoomLevel(
        roomLevel = config.roomLevel,
        nextRoomLevel = config.roomLevel + 1,
        roomExp = config.roomExp,
        levelUpRoomExp = config.levelUpRoomExp,
        roomLevelRate = if (config.levelUpRoomExp > 0) config.roomExp.toFloat() / config.levelUpRoomExp else 0f
    )

    /** The room info header's counts as the server keeps them. */
    private fun numOf(config: `in`.lanrelin.liveher.model.live.RoomConfig) =
        RoomNum(config.roomMembersNum.toString(), config.adminNum.toString(), config.roomFansNum.toString())

    /** The room's profile page data: the owner, the room card and its level, as the server has them now. */
    fun roomInfo() {
        RoomBizV2.instance.mRoomInfo ?: return
        OKGoRequest(BaseParser(RoomInfoNewResponse::class.java)).post3(HttpUrls.GET_ROOM_INFO, toJson { put("roomId", roomId) }, { response ->
            if (response.code != 0) return@post3
            val info = response.data
            _uiStateFlow.update {
                it.copy(
                    mRoomInfo = RoomProfileInfo(roomId = info.roomConfig.roomId, roomLevel = info.roomConfig.roomLevel, pepleNum = info.roomActor.totalActors),
                    mRoomLevel = levelOf(info.roomConfig),
                    mRoomNum = numOf(info.roomConfig),
                    mRoomProfile = info.roomOwner.run { RoomProfile(name = name, head = head, userLevel = ulvl, gender = gender, age = age) },
                    roomNotice = info.roomConfig.announce,
                    mRoomAnnounce = info.roomConfig.announce,
                    mIsRoomProfileFollowed = info.roomVisitor.isFollowRoom == 0,
                    mIsRoomSetting = RoomBizV2.instance.isOwnerOrVice,
                    time = System.currentTimeMillis()
                )
            }
        }, {})
    }

    class RoomLevelTaskResponse : BaseResponse() {
        var data: RoomLevelInfo = RoomLevelInfo()
    }

    /** The owner's tasks for the room's next level. */
    fun getRoomLevelTask() {
        OKGoRequest(BaseParser(RoomLevelTaskResponse::class.java)).post3(ROOM_LEVEL_TASK, toJson { put("roomId", roomId) }, { response ->
            if (response.code == 0) _uiStateFlow.update { it.copy(roomLevelInfo = response.data) }
        }, {})
    }

    /** No other upload runs, so a new one may start. */
    fun canUploadNow(): Boolean = tasks.isEmpty()

    /** Starts the failed theme upload again. */
    fun reuUpload() {
        val path = _uiStateFlow.value.mUploadPath
        if (_uiStateFlow.value.uploadThemeKey.isEmpty() && path != null) {
            uploadTheme(path)
            return
        }
        _uiStateFlow.update { it.copy(mUploadStatus = false, mUploadProgress = 0, uploadThemeFailed = false) }
        uploadTheme()
    }

    class VoteGiftListResponse : BaseResponse() {
        var data: VoteGiftList = VoteGiftList()
    }

    class VoteGiftList {
        var list: List<`in`.lanrelin.liveher.model.response.VoteGift> = emptyList()
    }

    /** the gifts a vote can be about: the list's spinner, the time of the last failure, the page */
    data class VoteGiftListState(
        val loading: ListLoading? = null,
        val networkError: Long? = null,
        val voteGiftData: VoteGiftListResponse? = null
    )

    class VoteRecordDetailResponse : BaseResponse() {
        var data: `in`.lanrelin.liveher.model.response.VoteRecordDetailData =
            `in`.lanrelin.liveher.model.response.VoteRecordDetailData()
    }

    /**
     * One vote of the records with its options: loading is told true before the request and false
     * after it, onDetail gets the vote when the server has it.
     */
    fun fetchVoteDetail(
        voteId: String,
        loading: (Boolean) -> Unit = RoomViewModelFetchVoteDetailNoLoading,
        onDetail: (`in`.lanrelin.liveher.model.response.VoteRecordDetailData) -> Unit = RoomViewModelFetchVoteDetailNoOp
    ) {
        loading(true)
        OKGoRequest(BaseParser(VoteRecordDetailResponse::class.java)).post3(HttpUrls.VOTE_RECORD_DETAIL, toJson {
            put("roomId", roomId)
            put("voteId", voteId)
        }, { response ->
            loading(false)
            if (response.code == 0) onDetail(response.data) else errorToast(response.msg)
        }, {
            loading(false)
            errorToast(it)
        })
    }

    /** The room's current vote; click when the user opened it. */
    fun requestVoteData(click: Boolean = false) {
        val request = OKGoRequest(BaseParser(VoteCheckResponse::class.java))
        request.post3(VOTE_INFO, toJson { put("roomId", roomId) }, { response ->
            _uiStateFlow.update {
                it.copy(mVoteData = VoteCheck(click, if (response.code == 0) response.data else null))
            }
        }, {})
    }

    class VoteCheckResponse : BaseResponse() {
        var data: VoteResponse? = null
    }

    /** the pushes of the room's Sud games (SudGameChangeMessage, SudGameResultMessage) for the room screen */
    val mSudGameFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The play center's lists as the server sent them (RoomGameListFragment, LuckyGameListFragment). */
    fun setGameList(data: `in`.lanrelin.liveher.model.response.RoomOfficialResponse.RoomOfficial) {
        // the game menu's lucky number row reads its cost and settings icon from RoomBizV2's cached config
        data.luckyNumV2Config?.let {
            mLuckyNumV2Config = it
            RoomBizV2.instance.cacheLuckyNumConfig = it
        }
        _uiStateFlow.update { it.copy(mGameList = data.gameInteractList.toList(), mOtherList = data.gameOtherList.toList()) }
    }

    override fun onCleared() {
        destroy()
        super.onCleared()
    }

    companion object {
        /** joins (applyType 1), leaves (2) or approves (3) the mic queue */
        private val MIC_APPLY: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/mic_apply"

        /** one page of the mic queue */
        private val MIC_APPLY_LIST: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/mic_apply_list"

        /** the room level's tasks */
        private val ROOM_LEVEL_TASK: String
            get() = HttpUrls.BASEURL_V2 + "/room_service/room_level/task"

        /** the vote running in the room */
        private val VOTE_INFO: String
            get() = HttpUrls.BASEURL_V2 + "/activity/vote/roomVote"
    }
}
