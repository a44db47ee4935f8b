/*
 * State and actions of the game room (a room built around one Sud game). It joins the room, hands
 * it to RoomBizV2 (which logs the RTC engine in and registers the room's pushes), and keeps the
 * screen's GameRoomUiState: the seats, mute and sound switches, the public screen, the banners
 * and the game. Messages for the public screen and one-off events (RTC login failure, game
 * guides) go through singleEventFlow. It lives in YSGameViewModelExt, not in a screen, so the
 * room goes on while its screen is closed.
 */
package `in`.lanrelin.liveher.live.newroom

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import `in`.lanrelin.liveher.expansion.map
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.LiveCallback
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.RoomJoinComplete
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.GameRoomBcGuideConfig
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.RoomInfoNewResponse
import `in`.lanrelin.liveher.model.response.UpDownMicResponse
import `in`.lanrelin.liveher.net.api.YSGameRoomApi
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.ui.state.GameRoomUiState
import `in`.lanrelin.liveher.ui.state.RoomClearPublicMsg

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GameRoomViewModel : ViewModel() {

    val _uiStateFlow = MutableStateFlow(GameRoomUiState())
    val uiStateFlow: StateFlow<GameRoomUiState> = _uiStateFlow

    /** public screen messages (ZegoRoomMessage) and GameRoomSingleEventShared events */
    val _singleEventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val singleEventFlow: SharedFlow<Any> = _singleEventFlow

    val roomApi: YSGameRoomApi by lazy(GameRoomViewModelRoomApi)

    /** the state now */
    val flowValue: GameRoomUiState
        get() = _uiStateFlow.value

    /** the joined room; an empty room before the join answers */
    val flowRoomInfo: RoomInfoV2
        get() = RoomBizV2.instance.mRoomInfo?.takeIf { it.roomConfig.roomId == flowValue.mRoomId } ?: roomInfo

    private var roomInfo = RoomInfoV2()

    val roomId: String
        get() = flowValue.mRoomId

    val myUid: String
        get() = RoomBizV2.instance.myUid

    fun myUid(): String = myUid

    @JvmName("myUidValue")
    fun getMyUid(): String = myUid

    val isOwner: Boolean
        get() = flowRoomInfo.roomOwner.aid == myUid && myUid.isNotEmpty()

    @JvmName("checkOwner")
    fun isOwner(): Boolean = isOwner

    val isOwnerOrVice: Boolean
        get() = isOwner || (flowRoomInfo.roomVisitor.role == 1 && flowRoomInfo.roomVisitor.viceHost == 1)

    @JvmName("checkOwnerOrVice")
    fun isOwnerOrVice(): Boolean = isOwnerOrVice

    val isAdmin: Boolean
        get() = isOwner || flowRoomInfo.roomVisitor.role == 1

    /** the user may not write: banned by an admin or muted by reports */
    var isMSGBand: Boolean = false
        private set

    /** the room's game is being played */
    val isInGame: Boolean
        get() = flowValue.sudGame?.status == 2

    var isMsgAutoScroll: Boolean = true
        private set

    @JvmName("applyMsgAutoScroll")
    fun setMsgAutoScroll(auto: Boolean) {
        isMsgAutoScroll = auto
    }

    /** the same switch under the name the public screen's collectors use */
    var msgAutoScroll: Boolean
        get() = isMsgAutoScroll
        set(value) {
            isMsgAutoScroll = value
        }

    @JvmName("uiStateFlowValue")
    fun getUiStateFlow(): StateFlow<GameRoomUiState> = uiStateFlow

    /** the fee of the room's game */
    val gameFee: Int
        get() = flowValue.sudGame?.currency ?: 0

    /** the user is in a game room */
    fun inRoom(): Boolean = inLiveRoom()

    private var unreadChat = 0

    val isShowBottomChatRed: Boolean
        get() = unreadChat > 0 || RoomBizV2.instance.unreadMsg > 0

    @JvmName("checkShowBottomChatRed")
    fun isShowBottomChatRed(): Boolean = isShowBottomChatRed

    private val baseRequest = OKGoRequest(BaseParser(BaseResponse::class.java))
    private val micRequest = OKGoRequest(BaseParser(UpDownMicResponse::class.java))
    private val joinRequest = OKGoRequest(BaseParser(RoomViewModel.JoinRoomResponse::class.java))
    private val guideRequest = OKGoRequest(BaseParser(`in`.lanrelin.liveher.model.live.GameRoomBcGuideResponse::class.java))

    /** the RTC events of the game room */
    private val liveCallback = object : LiveCallback {
        override fun onLoginRoom(errorCode: Int) {
            if (errorCode != 0) viewModelScope.launch { showLoginRtcRoomFail(errorCode) }
        }

        override fun onSoundLevelUpdate(levels: Map<String, Float>) {
            _uiStateFlow.update { it.copy(queueMicList = HashMap(levels), sound = levels[""]) }
        }
    }

    // ------------------------------------------------------------------ join and leave

    /** Before a join: the RTC engine is ready. */
    fun initLiveRoom() {
        RoomBizV2.instance.initRTC()
    }

    fun setZegoCallback() {
        LivePresenter.instance.setEvenHandler(TAG, liveCallback)
    }

    /** the game room's long-link handler, RoomBizV2's while the room is joined */
    val mRoomUiChangeCallback: RoomUiChangeCallback = GameRoomUiChangeCallback(this)

    fun inLiveRoom(): Boolean = flowValue.mRoomId.isNotEmpty() && RoomBizV2.instance.roomID == flowValue.mRoomId

    /**
     * Joins the game room; a room passed in (from the room list) shows at once while the join
     * runs. isSwitchRoom is set when the screen is opened again for another room.
     */
    fun joinRoom(roomId: String, info: `in`.lanrelin.liveher.model.LiveBean?, isSwitchRoom: Boolean, enterRoomType: Int = 2) {
        if (roomId.isEmpty()) return
        if (!isSwitchRoom && inLiveRoom() && roomId == flowValue.mRoomId) return
        if (isSwitchRoom && flowValue.mRoomId.isNotEmpty() && flowValue.mRoomId != roomId) clearRoom()
        // the room as the list showed it, until the join answers
        _uiStateFlow.update { it.copy(mRoomId = roomId, roomBg = info?.head?.takeIf { head -> head.isNotEmpty() } ?: it.roomBg) }
        joinRequest.post3(HttpUrls.ROOM_JOIN, toJson {
            put("roomId", roomId)
            put("enterRoomType", enterRoomType)
        }, { response ->
            if (response.code != 0) {
                _uiStateFlow.update { it.copy(roomJoin = RoomJoinComplete(response.code, response.msg ?: "", roomId)) }
                return@post3
            }
            val room = response.data
            if (room.roomConfig.roomId.isEmpty()) room.roomConfig.roomId = roomId
            roomInfo = room
            RoomBizV2.instance.initRoom(room)
            RoomBizV2.instance.mRoomUiChangeCallback = mRoomUiChangeCallback
            isMSGBand = room.roomVisitor.reportLevel == 2
            _uiStateFlow.update {
                it.copy(
                    roomJoin = RoomJoinComplete(0, "", roomId),
                    ownerId = room.roomOwner.aid,
                    mGameConfig = room.roomConfig.roomGameConfig,
                    isSudGame = room.roomConfig.roomGameConfig.gameType > 0,
                    mIsHost = room.roomOwner.aid == myUid,
                    micChange = `in`.lanrelin.liveher.ui.state.LiveRoomMicChange(room.roomMic.list, room.roomOwner.aid),
                    isAllMuted = room.roomMic.list.none { bean -> bean.mute == 0 },
                    peopleCount = room.roomActor.totalActors,
                    onlineCount = room.roomActor.totalActors,
                    roomBg = room.roomConfig.roomHead
                )
            }
            viewModelScope.launch { GameRoomViewModelMicMuteDelay(room, this@GameRoomViewModel).run() }
            startBcGuides(roomId)
        }, { msg ->
            _uiStateFlow.update { it.copy(roomJoin = RoomJoinComplete(-1, msg, roomId)) }
        })
    }

    /** Leaves the room for good (isLogout: the session ends, the server is not told). */
    @JvmOverloads
    fun quitRoom(isLogout: Boolean = false) {
        if (!isLogout && flowValue.mRoomId.isNotEmpty()) {
            baseRequest.post3(HttpUrls.ROOM_QUIT, toJson { put("roomId", flowValue.mRoomId) }, {}, {})
        }
        RoomBizV2.instance.clearRoom(true)
        clearRoom()
    }

    /** Drops the room's state. */
    fun clearRoom() {
        _uiStateFlow.value = GameRoomUiState(
            micChange = `in`.lanrelin.liveher.ui.state.LiveRoomMicChange(),
            isClearPublicMsg = RoomClearPublicMsg()
        )
        roomInfo = RoomInfoV2()
        isMSGBand = false
        unreadChat = 0
    }

    fun onDestroy() {
        LivePresenter.instance.removeEvenHandler(TAG)
    }

    // ------------------------------------------------------------------ public screen

    fun addRoomMessage(message: ZegoRoomMessage) {
        _singleEventFlow.tryEmit(message)
    }

    fun sendMessage(message: ZegoRoomMessage) {
        sendMessage(flowRoomInfo.roomConfig.roomId, message.content, message.messageType)
    }

    /** Sends text (type 1) or an instruction message to the room; it shows once the server took it. */
    fun sendMessage(roomId: String, content: String, messageType: Int) {
        if (isMSGBand) {
            toastShort(`in`.lanrelin.liveher.R.string.room_chat_locked_tips)
            return
        }
        val request = OKGoRequest(BaseParser(`in`.lanrelin.liveher.model.SendMessageResponse::class.java))
        request.post3(HttpUrls.ROOM_SEND_MSG, `in`.lanrelin.liveher.utils.GsonUtil.toJson(map(SendMessageParams(roomId, content, messageType))), { response ->
            if (response.code == 0) {
                val message = ZegoRoomMessage()
                message.fromUserID = myUid
                message.fromUserName = flowRoomInfo.roomVisitor.myName
                message.fromUserHead = flowRoomInfo.roomVisitor.myHead
                message.messageType = messageType
                message.content = response.data.content.ifEmpty { content }
                addRoomMessage(message)
            } else {
                toastShort(response.msg)
            }
        }, { toastShort(it) })
    }

    /** emojiType 0 sends the emoji's picture, 1 its name; the sender's seat has shown it already (EmojiShowHandler). */
    fun sendEmoji(emoji: Emoji, emojiType: Int) {
        baseRequest.post3(HttpUrls.SEND_EMOJI,
            `in`.lanrelin.liveher.utils.GsonUtil.toJson(map(GameRoomViewModelSendEmojiParams(this, emojiType, emoji))),
            { response -> if (response.code != 0) toastShort(response.msg) }, { toastShort(it) })
    }

    fun sendGreetMsg(aid: String, name: String) {
        val content = toJson(content = GameRoomViewModelGreetMsgContent(aid, "@$name"))
        sendMessage(flowRoomInfo.roomConfig.roomId, content, 222)
    }

    fun clearMsg() {
        baseRequest.post3(HttpUrls.CLEAR_ROOM_MSG, `in`.lanrelin.liveher.utils.GsonUtil.toJson(map(ClearMsgRoomIdMapper(this))), { response ->
            if (response.code == 0) _uiStateFlow.update { it.copy(mRoomClearMsgPublic = RoomClearPublicMsg()) } else toastShort(response.msg)
        }, { toastShort(it) })
    }

    /** The server's web game guides of the room: the first and the second, each a public-screen row and a dialog after their delays. */
    private fun startBcGuides(roomId: String) {
        guideRequest.post3(HttpUrls.BASEURL_V2 + "/game/bc_game/guide", toJson { put("roomId", roomId) }, { response ->
            response.data.getOrNull(0)?.let {
                viewModelScope.launch { InitRoomGuideMsgFirst(it, this@GameRoomViewModel).run() }
                viewModelScope.launch { InitRoomGuideDialogFirst(it, this@GameRoomViewModel).run() }
            }
            response.data.getOrNull(1)?.let {
                viewModelScope.launch { InitRoomGuideMsgSecond(it, this@GameRoomViewModel).run() }
                viewModelScope.launch { InitRoomGuideDialogSecond(it, this@GameRoomViewModel).run() }
            }
        }, {})
    }

    /** Adds the broadcast game guide message to the public screen. */
    fun addBCGameGuideMsg(config: GameRoomBcGuideConfig) {
        val message = ZegoRoomMessage()
        message.messageType = 972
        message.contentObj = config
        addRoomMessage(message)
    }

    fun recordBcGame() {
        baseRequest.post3(HttpUrls.BASEURL_V2 + "/game/bc_game/record", toJson { put("roomId", roomId) }, {}, {})
    }

    // ------------------------------------------------------------------ mics

    fun isMicOn(aid: String?): Boolean = RoomBizV2.instance.isMicOn(aid)

    /** Takes seat index; type tells how (1 the user's tap), gameType the game it is for. */
    fun upMic(index: Int, type: Int, gameType: Int) {
        micRequest.post3(HttpUrls.UP_MIC, toJson {
            put("roomId", roomId)
            put("index", index)
            put("micType", type)
            put("gameType", gameType)
        }, { response ->
            if (response.code == 0 || response.code == 2003) {
                RoomBizV2.instance.startPushPullSteam(response.data.mic_list, response.data.mic_version) {
                    UpMicStateUpdate(this, response.data)()
                }
                _uiStateFlow.update { it.copy(mIsOpenMicro = RoomBizV2.instance.mEnableMic, mEnableMic = RoomBizV2.instance.mEnableMic) }
            } else {
                toastShort(response.msg)
            }
        }, { toastShort(it) })
    }

    fun downMic() {
        micRequest.post3(HttpUrls.DOWN_MIC, toJson { put("roomId", roomId) }, { response ->
            if (response.code != 0) {
                toastShort(response.msg)
                return@post3
            }
            RoomBizV2.instance.startPushPullSteam(response.data.mic_list, response.data.mic_version) {
                DownMicAction(this, response.data)()
            }
            _uiStateFlow.update { it.copy(mIsOpenMicro = false, mEnableMic = false) }
        }, { toastShort(it) })
    }

    /** opt 2 opens seat index, 1 mutes it (the game room's opType, which MuteMicMap reads from the seat's mute) */
    fun muteSingleMic(index: Int, opt: Int) {
        val item = flowValue.micChange?.list?.getOrNull(index)
        viewModelScope.launch { muteMic(this@GameRoomViewModel, map(MuteMicMap(item, index, this@GameRoomViewModel)), index, item) }
    }

    fun muteAllMic() {
        val mute = !flowValue.mAllMicMute
        GameRoomViewModelMuteAllRequest().post3(HttpUrls.ROOM_MUTE_ALL_MIC, toJson {
            put("roomId", roomId)
            put("opt", if (mute) 2 else 1)
        }, { response ->
            if (response.code == 0) {
                _uiStateFlow.update { it.copy(mAllMicMute = mute) }
                GameRoomViewModelMuteAllMicUpdate(this, response.data.mic_list)()
            } else {
                toastShort(response.msg)
            }
        }, { toastShort(it) })
    }

    /** The seats changed: the user's own mic switch shows while the user sits. */
    fun changeMicIcon(list: List<RoomMicInfoBean>) {
        val onMic = list.any { it.user.aid == myUid }
        _uiStateFlow.update { it.copy(mIsOpenMicro = onMic && RoomBizV2.instance.mEnableMic, mEnableMic = onMic && RoomBizV2.instance.mEnableMic) }
    }

    /** The user's own microphone on or off. */
    fun roomMute() {
        val open = !RoomBizV2.instance.mEnableMic
        RoomBizV2.instance.mEnableMic = open
        LivePresenter.instance.muteMicrophone(!open)
        _uiStateFlow.update { it.copy(mIsOpenMicro = open, mEnableMic = open, mIsRoomMute = !open) }
    }

    /** The room's sound on or off. */
    fun roomSound() {
        val open = !flowValue.mIsOpenAudio
        LivePresenter.instance.muteSpeaker(!open)
        _uiStateFlow.update { it.copy(mIsOpenAudio = open, muteSound = System.currentTimeMillis()) }
    }

    /** Mutes or unmutes one user's stream for this user only. */
    fun muteSound(bean: RoomUserBean) {
        val aid = bean.aid ?: return
        val streamId = RoomBizV2.instance.getStreamId(aid) ?: return
        val list = RoomBizV2.instance.getMuteList()
        val mute = !list.contains(aid)
        if (mute) list.add(aid) else list.remove(aid)
        LivePresenter.instance.setPlayMute(streamId, mute)
        _uiStateFlow.update { it.copy(muteSound = System.currentTimeMillis(), muteSoundList = list.toList()) }
    }

    /** Puts aid out of the room (isBlackList: for good). */
    fun kickItOut(context: Context, aid: String, isBlackList: Boolean) {
        baseRequest.post3(HttpUrls.ROOM_KICK, toJson {
            put("roomId", roomId)
            put("aid", aid)
            put("black", if (isBlackList) 1 else 0)
        }, { response ->
            if (response.code != 0) toastShort(response.msg)
        }, { toastShort(it) })
    }

    // ------------------------------------------------------------------ game

    /** The owner picks another game (type) and mode (subType). */
    fun switchGame(type: Int, subType: Int) {
        baseRequest.post3(HttpUrls.UPDATE_ROOMINFO, toJson {
            put("roomId", roomId)
            put("gameType", type)
            put("subType", subType)
        }, { response ->
            if (response.code != 0) toastShort(response.msg)
        }, { toastShort(it) })
    }

    /** The room's info changed (2168, also when its owner switched its game): the room's game as the server has it now. */
    fun refreshGameConfig() {
        OKGoRequest(BaseParser(RoomInfoNewResponse::class.java)).post3(HttpUrls.GET_ROOM_INFO, toJson { put("roomId", roomId) }, { response ->
            if (response.code != 0) return@post3
            flowRoomInfo.roomConfig.roomGameConfig = response.data.roomConfig.roomGameConfig
            _uiStateFlow.update { it.copy(mGameConfig = response.data.roomConfig.roomGameConfig) }
        }, {})
    }

    /** Invites aid, a viewer of the room, to the game. */
    fun inviteGame(aid: String) {
        baseRequest.post3(HttpUrls.OPT_MIC_SINGLE, toJson {
            put("roomId", roomId)
            put("aid", aid)
            put("opt", 1)
            put("gameId", flowValue.sudGame?.gameId ?: "")
        }, { response -> if (response.code != 0) toastShort(response.msg) }, { toastShort(it) })
    }

    /** The menu of a user's card: mute the user's sound, and for admins ban the text and kick out. */
    fun getMenuList(bean: RoomUserBean, context: Context): List<`in`.lanrelin.liveher.model.MenuItem> {
        val menu = ArrayList<`in`.lanrelin.liveher.model.MenuItem>()
        val aid = bean.aid ?: ""
        val muted = RoomBizV2.instance.getMuteList().contains(aid)
        menu.add(`in`.lanrelin.liveher.model.MenuItem(
            context.getString(if (muted) `in`.lanrelin.liveher.R.string.cs_CancelMuteGroupText else `in`.lanrelin.liveher.R.string.roomuserinfocarddialog_MuteGroupText),
            MuteSoundMenuAction(this, bean)
        ))
        if (isAdmin && aid != myUid && aid != flowRoomInfo.roomOwner.aid) {
            menu.add(`in`.lanrelin.liveher.model.MenuItem(
                context.getString(`in`.lanrelin.liveher.R.string.roomuserinfocarddialog_Locknewaccount),
                BanTextMsgLauncher(this, bean)
            ))
            menu.add(`in`.lanrelin.liveher.model.MenuItem(context.getString(`in`.lanrelin.liveher.R.string.roomuserinfocarddialog_Removeroom)) {
                `in`.lanrelin.liveher.widget.dialog.TipCommonDialog(
                    context,
                    content = context.getString(`in`.lanrelin.liveher.R.string.room_confirm_kick_out, bean.name_v2 ?: ""),
                    checkText = context.getString(`in`.lanrelin.liveher.R.string.room_kick_and_block),
                    onConfirm = KickOutConfirmAction(this, context, bean)
                ).show()
            })
        }
        return menu
    }

    /** Joins the room's Sud game gameId (an accepted invitation); its fee is paid. */
    fun joinGame(gameId: String) {
        baseRequest.post3(tech.sud.mgp.SudMGPWrapper.https.HttpUrls.SUD_GAME_JOIN, toJson {
            put("roomId", roomId)
            put("gameId", gameId)
        }, { response -> if (response.code != 0) toastShort(response.msg) }, { toastShort(it) })
    }

    /** The game view reports its status. */
    fun updateGameStatus(status: Int) {
        _uiStateFlow.update { it.copy(sudGame = (it.sudGame ?: `in`.lanrelin.liveher.ui.state.SudGame()).copy(status = status)) }
    }

    /** The game view reports the fee the owner chose: the top bar shows it, and leaving in a game loses it. */
    fun updateGameFee(fee: Int) {
        _uiStateFlow.update { it.copy(currencyValue = fee, sudGame = (it.sudGame ?: `in`.lanrelin.liveher.ui.state.SudGame()).copy(currency = fee)) }
    }

    /** The room's banners (the web games it offers, which open in the game tab) and their version, from the room's play list. */
    fun setGameList() {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().fetchRoomPlayList(roomId, { response ->
            if (response.code == 0) {
                _uiStateFlow.update { it.copy(roomBanner = response.data.list.toList(), listBannerVersion = response.data.listBannerVersion) }
            }
        }, null)
    }

    fun updateRoomSetting(config: ActorConfig) {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().updateRoomSetting(config, roomId, { response ->
            if (response.code != 0) toastShort(response.msg)
        }, null)
    }

    /** Asks to share the room: the screen opens the share panel. */
    fun share() {
        _uiStateFlow.update { it.copy(gameShare = `in`.lanrelin.liveher.model.GameRoomShareBean()) }
    }

    fun fetchDice() {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().fetchDice(roomId, { response ->
            if (response.code != 0) toastShort(response.msg)
        }, null)
    }

    companion object {
        private const val TAG = "GameRoomViewModel"
    }
}
