/*
 * The voice room session, one for the app. It takes the requests to enter a room (asking first
 * when the user is already in another one), starts the room screen, and once the room view model
 * has joined it keeps the current room: its info, the user's role in it, the mic seats with their
 * streams, the contribution ranks and the online users. It logs the RTC engine into the room,
 * publishes the user's stream while the user is on a mic and plays the others, and registers for
 * the room's long-link pushes, which it turns into calls on the room screen's RoomUiChangeCallback.
 * Leaving clears all of it and tells the server.
 */
package `in`.lanrelin.liveher.live

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.qualebex.proto.BrarimexProtoRoom
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.expansion.getBoolean
import `in`.lanrelin.liveher.expansion.getPfs
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.listeners.DataListener
import `in`.lanrelin.liveher.listeners.ErrorListener
import `in`.lanrelin.liveher.live.newroom.RoomUiChangeCallback
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.Emoji
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.RoomWelcomeNewUserMsgBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomContributionData
import `in`.lanrelin.liveher.model.live.RoomContributionItem
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.LuckyNumV2Config
import `in`.lanrelin.liveher.model.response.MicListResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.GsonUtil

import kotlinx.coroutines.flow.MutableStateFlow

import org.greenrobot.eventbus.EventBus

import kotlin.jvm.internal.Ref

class RoomBizV2 : BusinessHandler {

    /** Posted on the EventBus once a room has been entered. */
    class EnterRoomEvent(val roomId: String) : BaseEvent

    /** One change the room screen applies: key names the change, value carries its data. */
    data class RoomUiChangeData(val key: String, val value: Any)

    private val TAG = "RoomBizV2"

    /** the room the user is in, "" when none */
    var roomID: String = ""

    /**
     * the user's own room, "" when none: the "roomId" kept from actor/me (MainViewModel.fetchMe, at
     * the main screen's start) and from a room's creation (CreateRoomHelper)
     */
    var myRoomId: String
        get() = getPfs("roomId", "")
        set(value) = putPfs("roomId", value)

    var mRoomInfo: RoomInfoV2? = null

    val roomInfo: RoomInfoV2?
        get() = mRoomInfo

    /** Set by the room screen while it is shown; pushes of the room go to it. */
    var mRoomUiChangeCallback: RoomUiChangeCallback? = null

    /** Changes for the room screen that come from outside it (dialogs, settings pages). */
    val mUiChangeFlow = MutableStateFlow(RoomUiChangeData("", ""))

    /** the local microphone is open */
    var mEnableMic: Boolean = false

    var mEnableCamera: Boolean = false

    /** the user has asked for a mic and waits for an admin */
    var mIsMicApplying: Boolean = false

    var onlineNums: Int = 0

    /** unread private messages, shown on the room's chat button */
    var unreadMsg: Int = 0

    /** the lucky wheel of the room is run by this user */
    var isTurntableControl: Boolean = false

    /** lucky number settings last read in this room */
    var cacheLuckyNumConfig: LuckyNumV2Config = LuckyNumV2Config()

    /** online users by aid, as the online list shows them */
    val onlineUserBeanMap: HashMap<String, RoomOnlineUserBean> = HashMap()

    val whoIsSpyHelper = WhoIsSpyHelper()

    /** 1 when the room's game broadcasts are on */
    var bcGameSwitch: Int = 0

    /** the public screen follows new messages */
    var isMsgAutoScroll: Boolean = true

    /** the room screen was kept (minimised) instead of closed */
    var isRoomKeep: Boolean = false

    private val muteList = ArrayList<String>()
    private var contributionMap: Map<String, RoomContributionItem> = emptyMap()
    private var micList: List<RoomMicInfoBean> = emptyList()
    private var micVersion: Long = 0
    private var pendingParams: RoomParams? = null
    private var pendingMessages = ArrayList<ZegoRoomMessage>()
    private var settingRedShow = true
    private var backgroundRedShow = true
    private var rtcLoggedIn = false

    // ---------------------------------------------------------------- identity

    val myUid: String
        get() = CommonApplication.getInstance().myUid ?: ""

    @JvmName("myUidValue")
    fun getMyUid(): String = myUid

    @JvmName("roomIdValue")
    fun getRoomID(): String = roomID

    @JvmName("roomInfoValue")
    fun getRoomInfo(): RoomInfoV2? = mRoomInfo

    @JvmName("enableMicValue")
    fun getMEnableMic(): Boolean = mEnableMic

    val isOwner: Boolean
        get() {
            val info = mRoomInfo ?: return false
            return info.roomOwner.aid.isNotEmpty() && info.roomOwner.aid == myUid
        }

    @JvmName("checkOwner")
    fun isOwner(): Boolean = isOwner

    fun isOwner(uid: String?): Boolean {
        val info = mRoomInfo ?: return false
        return !uid.isNullOrEmpty() && info.roomOwner.aid == uid
    }

    /** admins and vice owners (role 1) */
    val isAdmin: Boolean
        get() = mRoomInfo?.roomVisitor?.role == 1

    @JvmName("checkAdmin")
    fun isAdmin(): Boolean = isAdmin

    val isOwnerOrVice: Boolean
        get() = isOwner || (mRoomInfo?.roomVisitor?.role == 1 && mRoomInfo?.roomVisitor?.viceHost == 1)

    @JvmName("checkOwnerOrVice")
    fun isOwnerOrVice(): Boolean = isOwnerOrVice

    val isOwnerOrViceOrAdmin: Boolean
        get() = isOwner || isAdmin

    @JvmName("checkOwnerOrViceOrAdmin")
    fun isOwnerOrViceOrAdmin(): Boolean = isOwnerOrViceOrAdmin

    /** a visitor: neither owner, admin nor member */
    val isCommon: Boolean
        get() {
            if (isOwner) return false
            val role = mRoomInfo?.roomVisitor?.role ?: return true
            return role != 0 && role != 1 && role != 3
        }

    val isMicApplying: Boolean
        get() = mIsMicApplying

    /** the user's stream goes out, i.e. the user sits on a mic */
    val isPublishing: Boolean
        get() = LivePresenter.instance.isPublishing()

    @JvmName("checkPublishing")
    fun isPublishing(): Boolean = isPublishing

    /** rooms in mode 2 are video (live) rooms */
    val isLiveRoom: Boolean
        get() = mRoomInfo?.roomConfig?.roomMode == 2

    @JvmName("checkLiveRoom")
    fun isLiveRoom(): Boolean = isLiveRoom

    fun isChatRoom(): Boolean = mRoomInfo != null && !isLiveRoom

    val isSettingRedShow: Boolean
        get() = settingRedShow && getBoolean("room_setting_records_red", true)

    @JvmName("checkSettingRedShow")
    fun isSettingRedShow(): Boolean = isSettingRedShow

    fun isBackgroundRedShow(): Boolean = backgroundRedShow && getBoolean("room_like_rank_red", true)

    /** The records page of the settings was opened: its red dot goes. */
    fun menuSettingClick() {
        settingRedShow = false
        `in`.lanrelin.liveher.expansion.putPfs("room_setting_records_red", false)
    }

    fun isMicOn(aid: String?): Boolean {
        if (aid.isNullOrEmpty()) return false
        return micList.any { it.user.aid == aid }
    }

    fun getStreamId(aid: String?): String? {
        if (aid.isNullOrEmpty()) return null
        return micList.firstOrNull { it.user.aid == aid }?.user?.streamId?.takeIf { it.isNotEmpty() }
    }

    /** aids whose streams this user has muted locally */
    fun getMuteList(): MutableList<String> = muteList

    fun isEnableCamera(): Boolean = mEnableCamera

    fun enableCamera(enable: Boolean) {
        mEnableCamera = enable
        LivePresenter.instance.enableCamera(enable)
    }

    fun switchCamera(frontCam: Boolean) {
        LivePresenter.instance.switchCamera(frontCam)
    }

    @JvmName("applyBcGameSwitch")
    fun setBcGameSwitch(value: Int) {
        bcGameSwitch = value
    }

    @JvmName("applyMsgAutoScroll")
    fun setMsgAutoScroll(auto: Boolean) {
        isMsgAutoScroll = auto
    }

    // ---------------------------------------------------------------- contribution

    fun saveRoomContributeTop(data: RoomContributionData) {
        contributionMap = data.list.associateBy { it.uid }
    }

    /** The user's place in the room's contribution ranks; rank 0 when not ranked. */
    fun findContributionDataByUid(uid: String?): RoomContributionItem {
        if (uid.isNullOrEmpty()) return RoomContributionItem()
        return contributionMap[uid] ?: RoomContributionItem(uid = uid)
    }

    // ---------------------------------------------------------------- entering

    fun initRTC() {
        LivePresenter.instance.init()
    }

    /**
     * A request to enter params.mRoomId. In the same room the room screen comes back; in another
     * room the user is asked first unless the request has the green channel or the user chose
     * not to be asked again.
     */
    fun tryToEnterRoom(params: RoomParams, isRoomJoin: Boolean, enterSource: Int) {
        if (params.mRoomId.isEmpty()) return
        if (roomID.isNotEmpty() && roomID != params.mRoomId && isPublishing && !params.mIsGreenChannel) {
            // On a mic in another room: leaving costs the seat, so the user confirms it first.
            val activity = ActivityUtils.getTopActivity() as? FragmentActivity
            if (activity != null && !activity.isFinishing) {
                `in`.lanrelin.liveher.widget.dialog.TipCommonDialog(
                    activity,
                    content = activity.getString(`in`.lanrelin.liveher.R.string.room_leave_mic_tips),
                    confirmText = activity.getString(`in`.lanrelin.liveher.R.string.btn_yes),
                    cancelText = activity.getString(`in`.lanrelin.liveher.R.string.go_back),
                    onConfirm = TryLeaveRoomGreenChannel(::goRoom, params, isRoomJoin, enterSource)
                ).show()
                return
            }
        }
        goRoom(params, isRoomJoin, enterSource)
    }

    private fun goRoom(params: RoomParams, isRoomJoin: Boolean, enterSource: Int) {
        pendingParams = params
        if (roomID.isNotEmpty() && roomID != params.mRoomId && !params.mIsGreenChannel && !isRoomJoin
            && !getBoolean("key_not_remind_again", false)
        ) {
            val activity = ActivityUtils.getTopActivity() as? FragmentActivity
            if (activity != null) {
                val isAction = Ref.BooleanRef()
                enterOtherRoomPrompt(
                    activity,
                    EnterOtherRoomObserver(isAction, this, enterSource),
                    isAction,
                    this,
                    enterSource
                )
                return
            }
        }
        enterRoom(enterSource)
    }

    /** Opens the room screen for the pending request. */
    fun enterRoom(enterSource: Int) {
        val params = pendingParams ?: return
        pendingParams = null
        val context = ActivityUtils.getTopActivity() ?: CommonApplication.getInstance()
        val intent = Intent(context, YSRoomActivity::class.java)
        intent.putExtra("roomId", params.mRoomId)
        intent.putExtra("isCreate", params.isCreate)
        intent.putExtra("enterSource", enterSource)
        intent.putExtra("type", params.type)
        intent.putExtra("bundle", params.bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (params.mRoomId == roomID) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
        params.callback?.invoke()
        params.onEnterAfter?.invoke()
    }

    /**
     * The room view model joined the room: it becomes the current room. The RTC engine logs in
     * with the room's token and the room's pushes are registered.
     */
    fun initRoom(info: RoomInfoV2) {
        val newRoom = info.roomConfig.roomId.ifEmpty { info.roomId }
        if (roomID.isNotEmpty() && roomID != newRoom) {
            clearRoom(false)
        }
        mRoomInfo = info
        roomID = newRoom
        if (isOwner) myRoomId = newRoom
        onlineNums = info.roomActor.totalActors
        micList = info.roomMic.list
        micVersion = info.roomMic.version
        CommonApplication.getInstance().appViewModel.joinRoom(newRoom)
        registerMars()
        if (!rtcLoggedIn) {
            LivePresenter.instance.loginRoom(
                newRoom,
                myUid,
                info.roomVisitor.myName,
                info.roomConfig.zegoToken,
                RtcConfig(streamId = info.roomConfig.streamId, isVideo = isLiveRoom, isMicOn = mEnableMic)
            )
            rtcLoggedIn = true
        }
        startPushPullSteam(info.roomMic.list, info.roomMic.version) {}
        EventBus.getDefault().post(EnterRoomEvent(newRoom))
        // messages added before the screen was ready
        if (pendingMessages.isNotEmpty()) {
            val list = ArrayList(pendingMessages)
            pendingMessages.clear()
            list.forEach { addMsg(it) }
        }
    }

    /**
     * Applies a mic list of the given version: the user's stream goes out while the user sits
     * on an open mic, the other seats' streams are played. callback gets 0 when applied, 1 when
     * the list was older than the one in use.
     */
    fun startPushPullSteam(list: List<RoomMicInfoBean>, version: Long, callback: PushPullResult) {
        if (version != 0L && version < micVersion) {
            callback.onResult(1)
            return
        }
        micVersion = version
        micList = list
        mRoomInfo?.roomMic?.let {
            it.list = list
            it.version = version
        }
        val presenter = LivePresenter.instance
        val mine = list.firstOrNull { it.user.aid == myUid }
        if (mine != null) {
            val streamId = mine.user.streamId.ifEmpty { mRoomInfo?.roomConfig?.streamId ?: "" }
            if (!presenter.isPublishing()) {
                presenter.startPublishing(streamId, null)
            }
            // a seat muted by an admin (mute 1) closes the microphone
            mEnableMic = mEnableMic && mine.mute == 0
            presenter.muteMicrophone(!mEnableMic)
        } else if (presenter.isPublishing()) {
            presenter.stopPublishing()
            mEnableMic = false
            presenter.muteMicrophone(true)
        }
        list.forEach { bean ->
            val sid = bean.user.streamId
            if (bean.user.aid.isNotEmpty() && bean.user.aid != myUid && sid.isNotEmpty()) {
                presenter.startPlaying(sid, null)
                presenter.setPlayMute(sid, muteList.contains(bean.user.aid))
            }
        }
        mRoomUiChangeCallback?.let { MicChangeCallbackAction(this, list)() }
        callback.onResult(0)
    }

    /** The same, for callers that only need to know it ran. */
    fun startPushPullSteam(list: List<RoomMicInfoBean>, version: Long, callback: () -> Unit) {
        startPushPullSteam(list, version, PushPullResult { callback() })
    }

    /** Result of applying a mic list: 0 applied, 1 older than the list in use. */
    fun interface PushPullResult {
        fun onResult(code: Int)
    }

    /** Fetches the mic list when a push says it changed. */
    private fun refreshMicList(version: Long) {
        if (roomID.isEmpty() || version in 1..micVersion) return
        val room = roomID
        MicListRequestProvider().get(HttpUrls.MIC_LIST + "?roomId=" + room, DataListener<MicListResponse> { response ->
            if (response.code == 0 && room == roomID) {
                startPushPullSteam(response.data.list, response.data.version) { code: Int ->
                    if (code == 0) MicListChangeAction(this, response)()
                }
            }
        }, ErrorListener { msg, _, _ -> Log.w(TAG, "mic list: %s", msg) })
    }

    // ---------------------------------------------------------------- public screen

    /** Adds a message to the room's public screen. */
    fun addMsg(message: ZegoRoomMessage) {
        val callback = mRoomUiChangeCallback
        if (callback == null) {
            if (roomID.isNotEmpty()) pendingMessages.add(message)
            return
        }
        callback.onRoomMessage(message)
    }

    // ---------------------------------------------------------------- screen changes

    fun showUserCard(aid: String) {
        // a new bean each time, so the same user's card opens again (the screen drops equal changes)
        mUiChangeFlow.value = RoomUiChangeData(KEY_SHOW_USER_CARD, RoomUserBean().also { it.aid = aid })
    }

    fun showRoomSetting() {
        mUiChangeFlow.value = RoomUiChangeData(KEY_SHOW_ROOM_SETTING, System.currentTimeMillis())
    }

    /** The announcement was changed in the settings: the room shows it again. */
    fun sendAnnouUpdate() {
        mUiChangeFlow.value = RoomUiChangeData(KEY_ANNOUNCE_UPDATE, mRoomInfo?.roomConfig?.announce ?: "")
    }

    /** The user became a member of the room (isMember) or is none (any more). */
    fun updateIdentity(isMember: Boolean) {
        mRoomInfo?.roomVisitor?.let {
            if (isMember) {
                if (it.role != 0 && it.role != 1) it.role = 3
                it.isMember = 1
            } else {
                if (it.role == 3) it.role = 2
                it.isMember = 0
            }
        }
        mRoomUiChangeCallback?.onRoleChangeRoomMessage()
    }

    /** The room screen is kept in the background while the user stays in the room. */
    fun roomKeepStoreConfig() {
        isRoomKeep = true
        CommonApplication.getInstance().appViewModel.exitRoom()
    }

    // ---------------------------------------------------------------- leaving

    /**
     * Leaves the current room: the server is told (unless isLogout, when the session ends
     * anyway), the RTC engine logs out and every state of the room is dropped.
     */
    @JvmOverloads
    fun clearRoom(isLogout: Boolean = false) {
        val info = mRoomInfo
        if (roomID.isNotEmpty() && info != null && !isLogout) {
            val json = toJson(content = RoomClearJsonAction(info, System.currentTimeMillis()))
            OKGoRequest(BaseParser(BaseResponse::class.java)).post(
                HttpUrls.ROOM_QUIT, json, null, ErrorListener { msg, _, _ -> Log.w(TAG, "quit: %s", msg) }
            )
        }
        unregisterMars()
        val presenter = LivePresenter.instance
        if (presenter.isPublishing()) presenter.stopPublishing()
        presenter.logoutRoom()
        rtcLoggedIn = false
        roomID = ""
        mRoomInfo = null
        micList = emptyList()
        micVersion = 0
        muteList.clear()
        contributionMap = emptyMap()
        onlineUserBeanMap.clear()
        pendingMessages.clear()
        onlineNums = 0
        mEnableMic = false
        mEnableCamera = false
        mIsMicApplying = false
        isTurntableControl = false
        isRoomKeep = false
        isMsgAutoScroll = true
        cacheLuckyNumConfig = LuckyNumV2Config()
        whoIsSpyHelper.reset()
        CommonApplication.getInstance().appViewModel.roomQuit()
    }

    /** Leaves the room and closes its screen. */
    @JvmOverloads
    fun finishClearRoom(isLogout: Boolean = false) {
        clearRoom(isLogout)
        mRoomUiChangeCallback = null
        ActivityUtils.finishActivity(YSRoomActivity::class.java)
    }

    // ---------------------------------------------------------------- long link

    private fun registerMars() {
        // the long link sends the room with its identify packet and drops pushes of other rooms
        MarsManagerService.getInstance().roomId = roomID
        MarsManagerService.getInstance().micVersion = micVersion.toInt()
        ROOM_CMDIDS.forEach { MarsManagerService.getInstance().put(it, TAG, this) }
    }

    private fun unregisterMars() {
        MarsManagerService.getInstance().roomId = ""
        MarsManagerService.getInstance().micVersion = -1
        ROOM_CMDIDS.forEach { MarsManagerService.getInstance().remove(it, TAG) }
    }

    override fun handleRecvMessage(data: Any) {
        if (roomID.isEmpty()) return
        val ui = mRoomUiChangeCallback
        when (data) {
            is BrarimexProtoRoom.SendRoomPushMessage -> {
                data.msgListList.forEach { info ->
                    val msg = try {
                        GsonUtil.fromJson<ZegoRoomMessage>(info.content, if (info.msgType == 940) RoomWelcomeNewUserMsgBean::class.java else ZegoRoomMessage::class.java)
                    } catch (e: Exception) {
                        null
                    } ?: ZegoRoomMessage().apply { content = info.content }
                    if (msg.messageType == 0) msg.messageType = info.msgType
                    if (msg.messageType == 947) ui?.onClearMessage(msg) else addMsg(msg)
                }
            }
            is BrarimexProtoRoom.EnterRoomMessage -> ui?.onEnterRoomMessage(data)
            is BrarimexProtoRoom.RoomGiftMessage -> {
                val sb = StringBuilder()
                data.gRecevInfoListList.forEachIndexed { i, r ->
                    if (i > 0) sb.append(',')
                    sb.append(r.uid)
                }
                if (data.sendType == 3 || data.isAllMic == 1) {
                    addProtoMsg(data, 211, RoomGiftRecipientJsonAction(sb, data))
                } else {
                    data.gRecevInfoListList.forEach { addProtoMsg(data, 211, GiftReceiverJsonAction(it, data)) }
                }
                ui?.onReceiveMessage(data)
            }
            is BrarimexProtoRoom.RoomEveryoneGiftNotiMessage -> {
                addProtoMsg(data, 211, GiftRoomMsgJsonFiller(data))
                ui?.onReceiveMessage(data)
            }
            is BrarimexProtoRoom.DiceMessage -> addProtoMsg(data, 247, DiceJsonAction(data))
            is BrarimexProtoRoom.LuckyNumberMessage -> {
                addProtoMsg(data, 245, LuckyNumberJsonAction(data))
                // the number drawn is the room's lucky number: the match's row (ROOM_MSG_LUCKY_NUM_V2_MATE)
                if (data.num == cacheLuckyNumConfig.luckyNumData) addProtoMsg(data, 950, LuckyNumberJsonAction(data))
            }
            is BrarimexProtoRoom.LuckyNumRoomChangeMessage -> addProtoMsg(data, 949, LuckyNumChangeJsonAction(data))
            // a round of the lucky dice (2246): its three dice on the public screen (963)
            is BrarimexProtoRoom.LuckyDiceMessage -> addProtoMsg(data, 963) { it.put("num", "${data.dice1} ${data.dice2} ${data.dice3}") }
            is BrarimexProtoRoom.GetRoomRocketRewardMessage -> addProtoMsg(data, 952, RocketRewardJsonAction(data))
            is BrarimexProtoRoom.RoomUserChangeMessage -> {
                onlineNums = data.onlineNums
                val bean = RoomOnlineUserBean(
                    head = data.head,
                    aid = data.header.fromUid,
                    vip_level = data.vipLevel,
                    identify = data.identify,
                    name = data.name
                )
                if (data.type == 1) onlineUserBeanMap[bean.aid] = bean else onlineUserBeanMap.remove(bean.aid)
                ui?.onUserChangeRoomMessage(bean, data.type)
            }
            is BrarimexProtoRoom.RoomMicInfoChangeMessage -> refreshMicList(data.version.toLong())
            // kicked from the room: the main screen closes it and tells the user
            is BrarimexProtoRoom.RoomKickOutMessage -> EventBus.getDefault().post(`in`.lanrelin.liveher.event.RoomKickOutEvent())
            is BrarimexProtoRoom.ChangePwdMessage -> {
                if (!isOwner) ui?.onPwdChangeMessage(roomID)
            }
            is BrarimexProtoRoom.RoomInfoChangeMessage -> {
                mRoomInfo?.roomConfig?.let {
                    it.roomName = data.roomName
                    it.roomHead = data.roomHead
                    it.themeUrl = data.themeUrl
                }
                ui?.onRoomInfoChangeMessage(data.themeUrl, data.roomName, data.roomHead)
            }
            is BrarimexProtoRoom.OptChatMessage -> {
                // opt 1 locks the text chat, any other value opens it
                mRoomInfo?.roomConfig?.chatLocked = if (data.opt == 1) 1 else 0
                val app = CommonApplication.getInstance()
                val msg = ZegoRoomMessage().apply {
                    messageType = 969
                    fromUserID = data.optUser.uid
                    fromUserName = data.optUser.name
                    content = app.getString(
                        if (data.opt == 1) `in`.lanrelin.liveher.R.string.room_msg_text_locked
                        else `in`.lanrelin.liveher.R.string.room_msg_text_unlocked, data.optUser.name
                    )
                    mSpanned = android.text.SpannableString(content)
                }
                ui?.onTextOptRoomMessage(msg, data.opt != 1)
            }
            // a manager banned this user's text (2036, opt 1), took the user off a seat (2042)
            is BrarimexProtoRoom.OptBandTxtMessage -> if (data.opt == 1) ActivityUtils.getTopActivity()?.let {
                `in`.lanrelin.liveher.widget.dialog.RoomBanTextByDialog(it, data.fromName, data.fromImg).show()
            }
            is BrarimexProtoRoom.RemoveSeatMessage -> ActivityUtils.getTopActivity()?.let {
                `in`.lanrelin.liveher.widget.dialog.RoomRemoveMicByDialog(it, data.fromName, data.fromImg).show()
            }
            // the room's place in a ranking changed (2172): its top three before and after
            is BrarimexProtoRoom.RoomRankChangeMessage -> ActivityUtils.getTopActivity()?.let {
                val users = { list: List<BrarimexProtoRoom.RankUserInfo> ->
                    list.map { u -> `in`.lanrelin.liveher.model.RoomRankDate.RankUser(u.uid, u.name, u.head, "", u.diamond, `in`.lanrelin.liveher.model.RidData(u.ridInfo.rid, u.ridInfo.level)) }
                }
                `in`.lanrelin.liveher.widget.dialog.RoomRankingChangeDialog(it, `in`.lanrelin.liveher.model.RoomRankDate(
                    data.type, data.name, data.rank, users(data.rankUserOldList), users(data.rankUserNewList))).show()
            }
            // the number of the room's events changed (2212): the room screen's events icon shows it
            is BrarimexProtoRoom.RoomEventNumChangeMessage -> EventBus.getDefault().post(data)
            is BrarimexProtoRoom.OptSendPicMessage -> {
                mRoomInfo?.roomConfig?.picLocked = if (data.opt == 1) 1 else 0
                ui?.onPicOptRoomMessage(data.opt != 1)
            }
            is BrarimexProtoRoom.EmojiMessage -> ui?.onShowEmojiRoomMessage(
                Emoji(icon_file = data.iconFile, name = data.nameText, uid = data.header.fromUid, cycles = data.cycles)
            )
            is BrarimexProtoRoom.AnnounceMessage -> {
                mRoomInfo?.roomConfig?.setAnnounce(data.announce)
                ui?.onRoomMessage(ZegoRoomMessage().apply {
                    messageType = 722
                    content = data.announce
                    fromUserID = data.header.fromUid
                })
            }
            is BrarimexProtoRoom.MicApplyChangeMessage -> {
                mRoomInfo?.roomVisitor?.let {
                    it.firstHead = data.firstHead
                    it.applyCount = it.applyCount + 1
                }
                ui?.onMicApplyChange()
            }
            // dismissed: the room ends here (RTC, long link) and the user is told why
            is BrarimexProtoRoom.DismissMessage -> {
                ui?.onDismissRoomMessage()
                clearRoom()
                ActivityUtils.getTopActivity()?.let { `in`.lanrelin.liveher.widget.dialog.RoomDismissDialog(it, data).show() }
            }
            // the room's challenge moved on (2128)
            is BrarimexProtoRoom.RoomConquerMessage -> ui?.onRoomConquerMessage(
                `in`.lanrelin.liveher.model.ConquerBean(data.level, data.url, data.totalValue, data.currentValue, data.endTime, data.head)
            )
            // the room reached a new level (2238)
            is BrarimexProtoRoom.RoomLevelUpMessage -> {
                mRoomInfo?.roomConfig?.roomLevel = data.roomLevel
                ui?.onRoomLevelUpMessage(data.roomLevel)
            }
            // the seats' theme chosen by a manager (2166)
            is BrarimexProtoRoom.RoomMicThemeChangeMessage -> ui?.onMicThemeChangeRoomMessage(data.backUrl, data.themeId)
            // the room's video: switched on or off (2144), changed by a manager's player (2142), suggested (2150)
            is BrarimexProtoRoom.VideoSwitchMessage -> if (data.videoSwitch == 1) fetchRoomVideo() else ui?.onVideoSwitchRoomMessage(null)
            is BrarimexProtoRoom.RoomVideoInfoMessage -> fetchRoomVideo()
            is BrarimexProtoRoom.RoomVideoSuggestMessage -> {
                val video = data.videoInfo
                addProtoMsg(data, 921) { it.put("cover", video.cover).put("title", video.title) }
                val suggest = com.sq.live.video.model.SuggestVideo(video.videoId, video.title, video.duration, video.cover)
                ActivityUtils.getTopActivity()?.let {
                    if (isOwnerOrViceOrAdmin) com.sq.live.video.dialog.OwnerSwitchVideoDialog(it, suggest).show()
                    else com.sq.live.video.dialog.UserSwitchVideoDialog(it, suggest).show()
                }
            }
            // a Sud game opened in the room (2186): a row whose button opens it (RoomJoinGameMsgHolder, OpenGameEvent)
            is BrarimexProtoRoom.RoomSudGameOperateMessage -> addMsg(ZegoRoomMessage().apply {
                messageType = 944
                fromUserID = data.optUser.uid
                fromUserName = data.optUser.name
                other = data.optUser.head
                content = if (`in`.lanrelin.liveher.utils.SystemUtils.isRTL()) data.msgAr else data.msg
                messageCategory = data.gameType
            })
            // a round that nobody started ended (2188): the room is told why
            is BrarimexProtoRoom.RoomSudGameTimeOutMessage -> `in`.lanrelin.liveher.expansion.toastShort(
                if (`in`.lanrelin.liveher.utils.SystemUtils.isRTL()) data.msgAr else data.msg
            )
            else -> ui?.onReceiveMessage(data)
        }
    }

    /** Asks for the video the room plays and hands it to the room screen (null: none). */
    fun fetchRoomVideo() {
        val room = roomID
        com.sq.live.video.presenter.VideoPresenter(object : com.sq.live.video.net.VideoInterface {
            override fun fetchVideo(result: com.sq.live.video.model.VideoResponse) {
                if (room == roomID) mRoomUiChangeCallback?.onVideoSwitchRoomMessage(result.data.videoInfo)
            }
        }) { room }
    }

    private fun addProtoMsg(data: Any, type: Int, filler: (org.json.JSONObject) -> Unit) {
        val msg = ZegoRoomMessage()
        msg.messageType = type
        // a dice's or a lucky number's row names its sender (head and name), packed as the other rows' senders are
        val sender = when (data) {
            is BrarimexProtoRoom.DiceMessage -> data.uname
            is BrarimexProtoRoom.LuckyNumberMessage -> data.uname
            else -> null
        }
        sender?.let {
            msg.fromUserID = it.uid
            msg.fromUserName = `in`.lanrelin.liveher.tycoon.model.NameBean.getInstance().getNameWithbadge(it.name, it.vip, it.vipMedal, it.level, it.head, it.badgeListList)
        }
        msg.contentObj = data
        msg.content = toJson(content = filler)
        addMsg(msg)
    }

    companion object {
        const val KEY_SHOW_USER_CARD = "showUserCard"
        const val KEY_SHOW_ROOM_SETTING = "showRoomSetting"
        const val KEY_ANNOUNCE_UPDATE = "announceUpdate"

        /** The room's long-link pushes (see MarsManagerService.process). */
        @JvmField
        val ROOM_CMDIDS = intArrayOf(
            2002, 2006, 2008, 2010, 2012, 2014, 2016, 2018, 2020, 2024, 2026, 2028, 2030, 2032, 2034,
            2036, 2038, 2040, 2042, 2044, 2046, 2048, 2050, 2054, 2058, 2060, 2062, 2064, 2070, 2084,
            2090, 2092, 2094, 2096, 2100, 2102, 2104, 2106, 2108, 2114, 2116, 2118, 2122, 2128, 2134,
            2142, 2144, 2148, 2150, 2152, 2154, 2158, 2160, 2162, 2166, 2168, 2172, 2174, 2186, 2190,
            2192, 2198, 2206, 2212, 2214, 2216, 2218, 2220, 2222, 2224, 2228, 2234, 2244, 2250, 2252,
            2254, 2256, 2260,
            2210, 2238,
            2246, 2266, 2188
        )

        val instance: RoomBizV2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomBizV2Provider)

        @JvmName("obtainInstance")
        fun getInstance(): RoomBizV2 = instance
    }
}
