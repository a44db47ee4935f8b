/*
 * Wraps the room endpoints of a live-room client. Each method packs its arguments either into OkGo
 * HttpParams for a GET or into a JSON string for post2. It then hands them to a lazily built
 * request object typed to that endpoint's response class. The methods return nothing, so replies
 * and failures reach callers only through the DataListener and ErrorListener they pass in.
 * Endpoints with the same response type share one request object, and cancelRequest is the
 * teardown step that aborts pending OkGo work by tag.
 */
package `in`.lanrelin.liveher.net.impl

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse
import `in`.lanrelin.liveher.model.SendMessageResponse
import `in`.lanrelin.liveher.model.live.ActorConfig
import `in`.lanrelin.liveher.model.live.RoomRocketResponseV2
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.BasicInfoResponse
import `in`.lanrelin.liveher.model.response.ChangeRoomPwdResponse
import `in`.lanrelin.liveher.model.response.CheckRoomGameResponse
import `in`.lanrelin.liveher.model.response.DiceResponse
import `in`.lanrelin.liveher.model.response.GetRoomPwdResponse
import `in`.lanrelin.liveher.model.response.LuckyNumberResponse
import `in`.lanrelin.liveher.model.response.LuckyNumberV2Response
import `in`.lanrelin.liveher.model.response.NewDiceResponse
import `in`.lanrelin.liveher.model.response.RoomEmojiResponse
import `in`.lanrelin.liveher.model.response.RoomOfficialResponse
import `in`.lanrelin.liveher.model.response.RoomOnlineUserListResponse
import `in`.lanrelin.liveher.model.response.RoomOnlineUserMicInfoResponse
import `in`.lanrelin.liveher.model.response.RoomRocketResponse
import `in`.lanrelin.liveher.model.response.RoomSettingBean
import `in`.lanrelin.liveher.model.response.RotatePanGameResponse
import `in`.lanrelin.liveher.model.response.ShareResponse
import `in`.lanrelin.liveher.model.response.SudGameResponse
import `in`.lanrelin.liveher.model.response.UpDownMicResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.GsonUtil

/**
 * Holds no room state of its own; every call takes the room or game id it needs, so one instance
 * can serve any room.
 */
class RoomLiveAPIImpl {
    /**
     * Built without a parser, unlike the fields below, and used for calls whose reply is only a
     * BaseResponse: room settings, clearing messages and sending emojis.
     */
    val request: BaseNetRequest<BaseResponse> by lazy {
        OKGoRequest<BaseResponse>()
    }

    /**
     * Kotlin's lazy uses synchronized mode by default, so each request object here is created once
     * on first access, even across threads, and then reused for every later call of its endpoint;
     * BaseParser is given the response class to turn the reply into that type.
     */
    val sendMsg: BaseNetRequest<SendMessageResponse> by lazy {
        OKGoRequest<SendMessageResponse>(BaseParser(SendMessageResponse::class.java))
    }

    private val getPswRequest: BaseNetRequest<GetRoomPwdResponse> by lazy {
        OKGoRequest<GetRoomPwdResponse>(BaseParser(GetRoomPwdResponse::class.java))
    }


    private val setPswRequest: BaseNetRequest<ChangeRoomPwdResponse> by lazy {
        OKGoRequest<ChangeRoomPwdResponse>(BaseParser(ChangeRoomPwdResponse::class.java))
    }

    private val officialRequest: BaseNetRequest<RoomOfficialResponse> by lazy {
        OKGoRequest<RoomOfficialResponse>(BaseParser(RoomOfficialResponse::class.java))
    }

    /**
     * One instance is shared by createGame, startGame, stopGame and joinGame, since all four read
     * a RotatePanGameResponse.
     */
    val gameRequest: BaseNetRequest<RotatePanGameResponse> by lazy {
        OKGoRequest<RotatePanGameResponse>(BaseParser(RotatePanGameResponse::class.java))
    }

    val sudRequest: BaseNetRequest<SudGameResponse> by lazy {
        OKGoRequest<SudGameResponse>(BaseParser(SudGameResponse::class.java))
    }

    val shareRequest: BaseNetRequest<ShareResponse> by lazy {
        OKGoRequest<ShareResponse>(BaseParser(ShareResponse::class.java))
    }

    private val roomRocketRequest: BaseNetRequest<RoomRocketResponse> by lazy {
        OKGoRequest<RoomRocketResponse>(BaseParser(RoomRocketResponse::class.java))
    }

    val roomRocketRequestV2: BaseNetRequest<RoomRocketResponseV2> by lazy {
        OKGoRequest<RoomRocketResponseV2>(BaseParser(RoomRocketResponseV2::class.java))
    }

    private val emojiRequest: BaseNetRequest<RoomEmojiResponse> by lazy {
        OKGoRequest<RoomEmojiResponse>(BaseParser(RoomEmojiResponse::class.java))
    }

    val checkRoomGameRequest: BaseNetRequest<CheckRoomGameResponse> by lazy {
        OKGoRequest<CheckRoomGameResponse>(BaseParser(CheckRoomGameResponse::class.java))
    }

    val luckyNumRequest: BaseNetRequest<LuckyNumberResponse> by lazy {
        OKGoRequest<LuckyNumberResponse>(BaseParser(LuckyNumberResponse::class.java))
    }


    val luckyNumV2Request: BaseNetRequest<LuckyNumberV2Response> by lazy {
        OKGoRequest<LuckyNumberV2Response>(BaseParser(LuckyNumberV2Response::class.java))
    }

    val diceRequest: BaseNetRequest<DiceResponse> by lazy {
        OKGoRequest<DiceResponse>(BaseParser(DiceResponse::class.java))
    }

    val newDiceRequest: BaseNetRequest<NewDiceResponse> by lazy {
        OKGoRequest<NewDiceResponse>(BaseParser(NewDiceResponse::class.java))
    }

    private val userInfoRequest: BaseNetRequest<BasicInfoResponse> by lazy {
        OKGoRequest<BasicInfoResponse>(BaseParser(BasicInfoResponse::class.java))
    }

    private val requestRoomUserList: BaseNetRequest<RoomOnlineUserListResponse> by lazy {
        OKGoRequest<RoomOnlineUserListResponse>(BaseParser(RoomOnlineUserListResponse::class.java))
    }

    private val updownMicRequest: BaseNetRequest<UpDownMicResponse> by lazy {
        OKGoRequest<UpDownMicResponse>(BaseParser(UpDownMicResponse::class.java))
    }

    private val onlineUserMicInfoReq: BaseNetRequest<RoomOnlineUserMicInfoResponse> by lazy {
        OKGoRequest<RoomOnlineUserMicInfoResponse>(BaseParser(RoomOnlineUserMicInfoResponse::class.java))
    }

    val luckyBoxRequest: BaseNetRequest<LuckyBoxInfoResponse> by lazy {
        OKGoRequest<LuckyBoxInfoResponse>(BaseParser(LuckyBoxInfoResponse::class.java))
    }

    fun sendMessage(roomId: String, content: String, msgType: Int, listener: DataListener<SendMessageResponse>?, errorListener: ErrorListener?) {


        // A GET, so the fields travel as query parameters; msgType is sent as given and encoding
        // is fixed at 2, the same value most calls below add.
        sendMsg.get(HttpUrls.ROOM_SEND_MSG, HttpParams().apply {
            put("roomId", roomId)
            put("content", content)
            put("msgType", msgType)
            put("encoding", 2)
        }, listener, errorListener)
    }

    fun updateRoomSetting(actorConfig: ActorConfig, roomId: String, dataListener: DataListener<BaseResponse>, mErrorListener: ErrorListener?) {
        // The body is the GsonUtil JSON of a RoomSettingBean built from the constant 1 and
        // actorConfig, and the reply is read as a plain BaseResponse.
        request.post2(HttpUrls.ROOM_ACTOR_CONFIG, GsonUtil.toJson(RoomSettingBean(1, actorConfig)), dataListener, mErrorListener)
    }

    fun fetchLuckyBoxInfo(roomId: String, dataListener: DataListener<LuckyBoxInfoResponse>) {
        // Passes null for the error listener, so only dataListener is handed to post2 and this
        // method offers callers no error callback.
        luckyBoxRequest.post2(HttpUrls.GIFT_BOX, toJson {
            put("roomId", roomId)
        }, dataListener, null)
    }

    /**
     * 分享获取奖励
     */
    fun shareReward(roomId: String, listener: DataListener<ShareResponse>, errorListener: ErrorListener?) {
        // The room id goes out under the key mid, next to the fixed mode 5, rather than under
        // roomId as in the other calls.
        shareRequest.post2(HttpUrls.SHARE, toJson {
            put("mode", 5)
            put("mid", roomId)
        }, listener, errorListener)
    }

    fun getRocketInfoV2(roomId: String, listener: DataListener<RoomRocketResponseV2>, mErrorListener: ErrorListener?) {
        // Uses its own request object so the reply is parsed as RoomRocketResponseV2; the body
        // holds only roomId.
        roomRocketRequestV2.post2(HttpUrls.ROOM_ROCKET_INFO_V2, toJson {
            put("roomId", roomId)
        }, listener, mErrorListener)
    }

    /**
     * 获取幸运数信息
     */
    fun fetchLuckyNum(roomId: String, listener: DataListener<LuckyNumberResponse>, errorListener: ErrorListener?) {
        // Body is roomId plus encoding 2, and the reply is parsed as LuckyNumberResponse.
        luckyNumRequest.post2(HttpUrls.LUCKY_NUM, toJson {
            put("roomId", roomId)
            put("encoding", 2)
        }, listener, errorListener)
    }

    /**
     * 获取幸运数信息
     */
    fun fetchLuckyNumV2(roomId: String, uid: String, token: String, listener: DataListener<LuckyNumberV2Response>, errorListener: ErrorListener?) {
        // Unlike fetchLuckyNum, the body also carries the caller's uid and token and a fixed
        // statType 5, and a separate request object parses it as LuckyNumberV2Response.
        luckyNumV2Request.post2(HttpUrls.LUCKY_NUM_V2, toJson {
            put("uid", uid)
            put("roomId", roomId)
            put("token", token)
            put("encoding", 2)
            put("statType", 5)
        }, listener, errorListener)
    }


    /**
     * 获取骰子数信息
     */
    fun fetchDice(roomId: String, listener: DataListener<DiceResponse>, errorListener: ErrorListener?) {
        // The caller's nullable errorListener is wrapped in a new ErrorListener that forwards only
        // when it is non-null. post2 therefore always receives a non-null listener, and a null
        // errorListener simply drops the error.
        diceRequest.post2(HttpUrls.START_DICE, toJson {
            put("roomId", roomId)
        }, listener, ErrorListener { msg, _, _ -> errorListener?.onError(msg) })
    }

    /**
     * 获取新骰子数信息
     */
    fun fetchNewDice(roomId: String, listener: DataListener<NewDiceResponse>, errorListener: ErrorListener?) {
        // Same pattern as fetchDice but against START_NEW_DICE with a NewDiceResponse parser; both
        // dice URLs appear in cancelRequest's tag list.
        newDiceRequest.post2(HttpUrls.START_NEW_DICE, toJson {
            put("roomId", roomId)
        }, listener, ErrorListener { msg, _, _ -> errorListener?.onError(msg) })
    }

    fun checkRoomGame(roomId: String, listener: DataListener<CheckRoomGameResponse>, errorListener: ErrorListener?) {
        // This endpoint expects room_id in snake case, while others use roomId, so key spelling
        // must match each endpoint rather than one convention.
        checkRoomGameRequest.post2(HttpUrls.CHECK_ALL_GAME, toJson {
            put("room_id", roomId)
            put("encoding", 2)
        }, listener, errorListener)
    }

    /**
     * 创建游戏
     */
    fun createGame(postJson: String, listener: DataListener<RotatePanGameResponse>, errorListener: ErrorListener?) {
        // postJson is sent unchanged, so the caller builds the whole body; the trailing 1 is
        // passed through to post2 as in joinGame, while stopGame omits it.
        gameRequest.post2(HttpUrls.CREAGE_GAME, postJson, listener, errorListener, 1)
    }

    /**
     * The room's play center: its games (gameInteractList), its lucky games (gameOtherList) and
     * the lucky number settings.
     */
    fun fetchRoomPlayList(roomId: String, listener: DataListener<RoomOfficialResponse>, errorListener: ErrorListener?) {
        officialRequest.get(HttpUrls.ROOM_PLAY_LIST, HttpParams().apply {
            put("roomId", roomId)
        }, listener, errorListener)
    }

    fun checkSudGame(roomId: String, currencyId: Int, currencyType: Int, gameType: Int, listener: DataListener<SudGameResponse>, errorListener: ErrorListener?) {
        // A GET whose query carries just roomId and gameType, with the same trailing 1 handed on
        // to get.
        sudRequest.get(HttpUrls.ROOM_CHECK_SUD_GAME, HttpParams().apply {
            put("roomId", roomId)
            put("gameType", gameType)
        }, listener, errorListener, 1)
    }

    /**
     * 开始游戏
     */
    fun startGame(gameId: String, roomId: String, listener: DataListener<RotatePanGameResponse>, errorListener: ErrorListener?) {
        // The only game call sent as a GET, with game_id and room_id as query parameters and
        // encoding 2.
        gameRequest.get(HttpUrls.START_GAME, HttpParams().apply {
            put("game_id", gameId)
            put("room_id", roomId)
            put("encoding", 2)
        }, listener, errorListener, 1)
    }

    /**
     * 结束游戏
     */
    fun stopGame(gameId: String, listener: DataListener<RotatePanGameResponse>, errorListener: ErrorListener?) {
        // Needs only the game id, not the room; the reply comes back through the shared
        // gameRequest.
        gameRequest.post2(HttpUrls.STOP_GAME, toJson {
            put("game_id", gameId)
            put("encoding", 2)
        }, listener, errorListener)
    }

    /**
     * 参加游戏
     */
    fun joinGame(gameId: String, listener: DataListener<RotatePanGameResponse>, errorListener: ErrorListener?) {
        // Adds a fixed statType 3 to the game id and encoding, and passes the trailing 1 like
        // createGame.
        gameRequest.post2(HttpUrls.JOIN_GAME, toJson {
            put("game_id", gameId)
            put("encoding", 2)
            put("statType", 3)
        }, listener, errorListener, 1)
    }

    /**
     * 清屏
     */
    fun clearMsg(roomId: String, listener: DataListener<BaseResponse>, errorListener: ErrorListener?) {
        // The body is built inline with roomId and encoding 2, and the plain BaseResponse reply
        // carries no parsed payload.
        request.post2(HttpUrls.CLEAR_ROOM_MSG, toJson { put("roomId", roomId); put("encoding", 2) }, listener, errorListener)
    }

    /**
     * 发送表情
     */
    fun sendEmoji(roomId: String, emoji_url: String, cycles: Int, listener: DataListener<BaseResponse>?, errorListener: ErrorListener?) {
        // emoji_url is sent under icon_file and cycles is passed through as given; listener may be
        // null, which post2 receives as is.
        request.post2(HttpUrls.SEND_EMOJI, toJson {
            put("room_id", roomId)
            put("icon_file", emoji_url)
            put("encoding", 2)
            put("cycles", cycles)
        }, listener, errorListener)
    }

    /**
     * 取消网络请求
     *
     */
    fun cancelRequest() {
        // OkGo's cancelTag aborts pending requests carrying that tag, so this works only for
        // requests tagged with these URL strings. The list includes URLs this class never calls,
        // such as UP_MIC.
        with(OkGo.getInstance()) {
            cancelTag(HttpUrls.ROOM_SEND_MSG)
            cancelTag(HttpUrls.SHARE)
            cancelTag(HttpUrls.LUCKY_NUM)
            cancelTag(HttpUrls.LUCKY_NUM_V2)
            cancelTag(HttpUrls.START_DICE)
            cancelTag(HttpUrls.ROOM_PLAY_LIST)
            cancelTag(HttpUrls.ROOM_EMOJI)
            cancelTag(HttpUrls.CREAGE_GAME)
            cancelTag(HttpUrls.START_GAME)
            cancelTag(HttpUrls.STOP_GAME)
            cancelTag(HttpUrls.JOIN_GAME)
            cancelTag(HttpUrls.CHECK_ALL_GAME)
            cancelTag(HttpUrls.OPEN_MUSIC_LIVE)
            cancelTag(HttpUrls.SEND_EMOJI)
            cancelTag(HttpUrls.UP_MIC)
            cancelTag(HttpUrls.DOWN_MIC)
            cancelTag(HttpUrls.LOCK_MIC)
            cancelTag(HttpUrls.ROOM_TOPIC_SWITCH)
            cancelTag(HttpUrls.GET_ROOM_MUSIC_INFO)
            cancelTag(HttpUrls.MUSIC_PLAY_SKIP)
            cancelTag(HttpUrls.GIFT_BOX)
            cancelTag(HttpUrls.ROOM_TOPIC_SKIP)
            cancelTag(HttpUrls.ROOM_CURRENT_TOPIC)
            cancelTag(HttpUrls.ROOM_VOICE_CHANGER)
            cancelTag(HttpUrls.VIEW_FOLLOW)
            cancelTag(HttpUrls.ROOM_CHECK_SUD_GAME)
            cancelTag(HttpUrls.ROOM_ACTOR_CONFIG)
            cancelTag(HttpUrls.GET_SOMETHING)
            cancelTag(HttpUrls.ROOM_SET_PSW)
            cancelTag(HttpUrls.CLEAR_ROOM_MSG)
            cancelTag(HttpUrls.ROOM_ROCKET_INFO)
            cancelTag(HttpUrls.START_NEW_DICE)
            cancelTag(HttpUrls.ROOM_ROCKET_INFO_V2)
        }
    }
}
