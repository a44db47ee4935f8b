/*
 * Runs the app's Mars long-link client. It starts the Mars service with a random account and
 * drives a periodic heartbeat. When no heartbeat ack arrives, the heartbeat falls back to HTTP and
 * rotates through backup nodes. Each pushed packet enters through process, which on an IO thread
 * reads the gate header, sends any requested ack, drops repeats and messages for another room,
 * then parses the body by cmdId. On the main thread the parsed object resets heartbeat counters,
 * marks new users and goes to every handler registered with put for that cmdId. The single
 * instance holds the shared counters, the handler table and the RxJava subscriptions, and logOut
 * clears them so the heartbeat can be started again.
 */
package `in`.lanrelin.liveher.mars

import android.annotation.SuppressLint
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.qualebex.proto.BrarimexProtoBase.GateMsg
import com.qualebex.proto.BrarimexProtoBase.HeartAck
import com.qualebex.proto.BrarimexProtoBase.ResponseAck
import com.qualebex.proto.BrarimexProtoChat.ChatMsgMessage
import com.qualebex.proto.BrarimexProtoChat.FriendApplyMessage
import com.qualebex.proto.BrarimexProtoChat.LikeMsgMessage
import com.qualebex.proto.BrarimexProtoChat.NoticeMessage
import com.qualebex.proto.BrarimexProtoChat.OfficialMessage
import com.qualebex.proto.BrarimexProtoChat.PrivateChatTipMessage
import com.qualebex.proto.BrarimexProtoChat.RecallMsgMessage
import com.qualebex.proto.BrarimexProtoCommon.ErrorNotification
import com.qualebex.proto.BrarimexProtoRoom.ActivityBroadcastMessage
import com.qualebex.proto.BrarimexProtoRoom.AdvancedGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.AnnounceMessage
import com.qualebex.proto.BrarimexProtoRoom.BigGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.BigLuckBoxMessage
import com.qualebex.proto.BrarimexProtoRoom.ChangePwdMessage
import com.qualebex.proto.BrarimexProtoRoom.ChangeTypeMessage
import com.qualebex.proto.BrarimexProtoRoom.CreateRoomNotifyMessage
import com.qualebex.proto.BrarimexProtoRoom.CreateRoshamboMessage
import com.qualebex.proto.BrarimexProtoRoom.DiceMessage
import com.qualebex.proto.BrarimexProtoRoom.DismissMessage
import com.qualebex.proto.BrarimexProtoRoom.EmojiMessage
import com.qualebex.proto.BrarimexProtoRoom.EnterRoomMessage
import com.qualebex.proto.BrarimexProtoRoom.FollowOwnerMessage
import com.qualebex.proto.BrarimexProtoRoom.FollowRoomMessage
import com.qualebex.proto.BrarimexProtoRoom.FruitPartyStatusChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.GetRoomRocketRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.InviteMicMessage
import com.qualebex.proto.BrarimexProtoRoom.LockMicMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyBoxMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyDiceMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyGiftBroadcastMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyGiftRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyNumRoomChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyNumberMessage
import com.qualebex.proto.BrarimexProtoRoom.LuckyWheelMessage
import com.qualebex.proto.BrarimexProtoRoom.MemberMessage
import com.qualebex.proto.BrarimexProtoRoom.MicApplyCancelMessage
import com.qualebex.proto.BrarimexProtoRoom.MicApplyChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.MuteMicMessage
import com.qualebex.proto.BrarimexProtoRoom.NewUserOnboardingResponseMessage
import com.qualebex.proto.BrarimexProtoRoom.OpenCamLiveMessage
import com.qualebex.proto.BrarimexProtoRoom.OpenMusicLiveMessage
import com.qualebex.proto.BrarimexProtoRoom.OptBandTxtMessage
import com.qualebex.proto.BrarimexProtoRoom.OptChatMessage
import com.qualebex.proto.BrarimexProtoRoom.OptPkMessage
import com.qualebex.proto.BrarimexProtoRoom.OptSendPicMessage
import com.qualebex.proto.BrarimexProtoRoom.RankNotificationMessage
import com.qualebex.proto.BrarimexProtoRoom.RemoveSeatMessage
import com.qualebex.proto.BrarimexProtoRoom.RocketV2LaunchPlatformMessage
import com.qualebex.proto.BrarimexProtoRoom.RocketV2RewardMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomAddFriendsMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomCommonScrollMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomConquerMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomEventNumChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomEveryoneGiftNotiMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomFollowMeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomFollowRoomTipsMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomGatheringMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomGatheringNewRecordMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomGreetSwitchChangedMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomHotDevoteChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomInfoChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomInviteUserMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomKickOutMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLevelUpMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLikeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLotteryNotifyMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLuckGiftRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLuckyGiftWinLotteryMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLudoKitOutMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicInfoChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicPKInviteMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicPKMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicThemeChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomNotificationMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomOptMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomPKInviteMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomPlatformGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRankChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRecommendFollowMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKNotifyFriendsMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoomPKStartNotifyMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoshamboEntranceChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomRoshamboResultMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomSudGameOperateMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomSudGameTimeOutMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomUserChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomVideoInfoMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomVideoSuggestMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomVoteMessage
import com.qualebex.proto.BrarimexProtoRoom.SendPicMessage
import com.qualebex.proto.BrarimexProtoRoom.SendRoomPushMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameChangeMessage
import com.qualebex.proto.BrarimexProtoRoom.SudGameResultMessage
import com.qualebex.proto.BrarimexProtoRoom.TruthDareThemeMessage
import com.qualebex.proto.BrarimexProtoRoom.TruthordareGameMessage
import com.qualebex.proto.BrarimexProtoRoom.TxtLimitMessage
import com.qualebex.proto.BrarimexProtoRoom.UserRoomRankMessage
import com.qualebex.proto.BrarimexProtoRoom.UserWebTaskCompletionMessage
import com.qualebex.proto.BrarimexProtoRoom.UserWebTaskNoRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.VideoSwitchMessage
import com.qualebex.proto.BrarimexProtoRoom.VipActivationMessage
import com.qualebex.proto.BrarimexProtoRoom.VipCardNumMessage
import com.qualebex.proto.BrarimexProtoUser.BCPopUpMessage
import com.qualebex.proto.BrarimexProtoUser.BecomeFriendMessage
import com.qualebex.proto.BrarimexProtoUser.BubbleChangeMessage
import com.qualebex.proto.BrarimexProtoUser.CancelAdminMessage
import com.qualebex.proto.BrarimexProtoUser.ClientLogReportMessage
import com.qualebex.proto.BrarimexProtoUser.FollowChangeMessage
import com.qualebex.proto.BrarimexProtoUser.GetGiftBagMessage
import com.qualebex.proto.BrarimexProtoUser.GiftNamingMessage
import com.qualebex.proto.BrarimexProtoUser.JoinRookieRoomMessage
import com.qualebex.proto.BrarimexProtoUser.MatchFriendNoticeMessage
import com.qualebex.proto.BrarimexProtoUser.MomentsFriendWhatNewMessage
import com.qualebex.proto.BrarimexProtoUser.MomentsLikeMessage
import com.qualebex.proto.BrarimexProtoUser.NewGetResMessage
import com.qualebex.proto.BrarimexProtoUser.NewUserExpToastMessage
import com.qualebex.proto.BrarimexProtoUser.NewVisitorMessage
import com.qualebex.proto.BrarimexProtoUser.RoomViceHostMessage
import com.qualebex.proto.BrarimexProtoUser.UnlockGiftMessage
import com.qualebex.proto.BrarimexProtoUser.UserCommonPopupMessage
import com.qualebex.proto.BrarimexProtoUser.UserLevelUpMessage
import com.qualebex.proto.BrarimexProtoUser.UserMonitorMsg
import com.qualebex.proto.BrarimexProtoUser.VipActivationPopupMessage
import com.tencent.mars.app.AppLogic
import com.tencent.mars.sample.wrapper.remote.MarsServiceProxy
import com.tencent.mars.sample.wrapper.remote.PushMessage
import com.tencent.mars.sample.wrapper.remote.PushMessageHandler
import com.tencent.mars.sample.wrapper.service.MarsServiceNative
import com.tencent.mars.stn.StnLogic
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.manager.NewUserMarkerManager
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.RoomControl
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.IpBean
import `in`.lanrelin.liveher.model.response.IpConfigResponse
import `in`.lanrelin.liveher.net.request.BaseNetRequest
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.utils.net.NetUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.nio.charset.Charset
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Built only through the companion instance getter. It is both the push listener registered with
 * MarsServiceProxy and a BusinessHandler of its own for cmdId 10003 text packets.
 */
class MarsManagerService private constructor() : PushMessageHandler, BusinessHandler {
    /**
     * Mars heartbeats sent since the last cmdId 1004 packet. process sets it back to zero, and
     * once it passes 3 each tick also tries an HTTP heartbeat.
     */
    var serverHeartCount = 0
    /**
     * HTTP heartbeat attempts in a row. It is zeroed on HTTP success or whenever serverHeartCount
     * is 3 or less; above 2 while offline it triggers the room_disconnected event.
     */
    var httpRetryCount = 0
    /**
     * Current room. It is sent in the HTTP heartbeat body and, when not empty, used by process to
     * drop pushes whose header names a different room.
     */
    var roomId = ""
    var micVersion = -1
    var musicVersion = -1
        private set
    /**
     * Filled by setDeviceId and blanked by logOut.
     */
    var deviceId = ""
    /**
     * Set by initMars to the wall-clock time in milliseconds when the network is up, or to -1 when
     * it is not.
     */
    var firstConnectTime: Long = 0L
    @get:JvmName("needSpeed")
    var isNeedSpeed: Boolean = true
    /**
     * Guards startMarsHeartbeat so only one interval runs at a time; only logOut sets it back to
     * false.
     */
    private var isheartbeating: Boolean = false
    @Volatile
    var isInitialization = false
    /**
     * Holds the UTF-8 text of the last cmdId 99999 push.
     */
    var currentHost = ""
    /**
     * Created on first use; startSpeed posts the node-config request through it.
     */
    val ipRequest: BaseNetRequest<IpConfigResponse> by lazy {
        IpRequestProvider()
    }
    /**
     * Used only for the fallback HTTP heartbeat in startMarsHeartbeat.
     */
    private val heartbeatRequest: BaseNetRequest<BaseResponse?> = OKGoRequest()

    /**
     * Handler table mapping cmdId to a map of caller-chosen key to handler. It is filled by put,
     * read on the main thread by process and emptied by logOut.
     */
    val msgReceiveds: MutableMap<Int, MutableMap<String, BusinessHandler>> = mutableMapOf()
    /**
     * Recently seen gate msgIds, each stored as both key and value. The map is written on the IO
     * thread and trimmed on the main thread, which is why it is a ConcurrentHashMap.
     */
    private val msgIds = ConcurrentHashMap<Long, Long>()
    /**
     * Heartbeat ticks since the last 1004 ack; at 3 the heartbeat switches to the next backup
     * node.
     */
    var mHeartRetryNum = 0
    /**
     * Last longlinkstatus value read from a cmdId 10003 JSON packet, or 0 when the field is
     * missing.
     */
    var connectStatus: Int = 0
    var vad: Int = 0
    @set:JvmName("changeScene")
    var scene: Int = 0
    /**
     * Rotation counter for ipGas; the node used is index modulo the list size.
     */
    var index = 0
    /**
     * Backup long-link nodes tried in turn when heartbeats go unanswered; while it is empty,
     * startSpeed is called instead.
     */
    val ipGas: MutableList<IpBean> = mutableListOf()
    /**
     * msgId of the latest accepted cmdId 2006 push. It is readable from outside but set only in
     * process.
     */
    var lastMsgId: Long = 0
        private set
    /**
     * Holds the heartbeat and startSpeed subscriptions so logOut can cancel them together.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private var isJoinRooming: Boolean = false
    /**
     * Cleared by both startSpeed callbacks and by its error path; set from outside through
     * setNeedSpeeding.
     */
    private var isNeedSpeeding: Boolean = false

    fun setScene(scene: Int) {
        this.scene = scene
    }

    fun isNeedSpeed(): Boolean = isNeedSpeed

    fun speedTest() = startSpeed()

    fun setJoinRooming(isJoinRooming: Boolean) {
        this.isJoinRooming = isJoinRooming
    }

    fun setNeedSpeeding(isNeedSpeeding: Boolean) {
        this.isNeedSpeeding = isNeedSpeeding
    }

    /**
     * 初始化mars
     */
    fun initMars() {
        // Steps run in a fixed order: device id, profile factory, proxy init, account, push
        // listener, heartbeat. The listener is in place before the first MarsAuthTask goes out, so
        // that task's ack reaches process.
        Log.w(TAG, "initMars", "init mars, isInitialization:$isInitialization")
        Log.w(TAG, "initMars", "version name: ${AppUtils.getAppVersionName()}")
        if (isInitialization) return
        // Offline at init gives -1, so the value separates "connected when started" from "started
        // without network".
        firstConnectTime = if (NetworkUtils.isConnected()) System.currentTimeMillis() else -1
        isInitialization = true
        // A new device id is made on every init that gets past the guard above.
        setDeviceId()
        // The factory defers to createMarsServiceProfile on this instance.
        MarsServiceNative.setProfileFactory {
            this.createMarsServiceProfile()
        }
        MarsServiceProxy.init(CommonApplication.getInstance(), null, null)
        // Account id is random in 1..100000. nextInt(100000) gives 0..99999 and the +1 shifts that
        // range, so the id is never 0.
        val accountId = (Random().nextInt(100000) + 1).toLong()
        // Display name comes from MMKV under the prefixed "name" key; a missing store or key gives
        // an empty string.
        val name = YSPreferencesManager.getMMMKV()
            ?.getString(YSPreferencesManager.prefix.getKey("name"), "") ?: ""
        MarsServiceProxy.inst.accountInfo = AppLogic.AccountInfo(accountId, name)
        // From here on every push reaches process on this instance.
        MarsServiceProxy.setOnPushMessageListener(this)
        // This returns at once if no uid is stored yet, and then the heartbeat has to be started
        // by a later call.
        startMarsHeartbeat()
    }

    /**
     * 启动mars心跳，定时发送心跳包
     */
    @SuppressLint("CheckResult")
    fun startMarsHeartbeat() {
        // Needs a stored uid and runs at most once until logOut. Each tick sends a MarsAuthTask as
        // the Mars heartbeat and counts it. Only a 1004 packet in process clears the counters, so
        // the tick handler can tell how many beats went unanswered.
        Log.w(TAG, "startMarsHeartbeat", "startMarsHeartbeat")
        val uid = YSPreferencesManager.getMMMKV()
            ?.getString(YSPreferencesManager.prefix.getKey("uid"), "") ?: ""
        if (uid.isEmpty()) return
        if (isheartbeating) return
        isheartbeating = true
        Log.w(TAG, "startMarsHeartbeat", "启动心跳(30秒后),开始第一次鉴权.")
        // Interval in seconds comes from the prefixed last_heart_time MMKV key, default 15. A zero
        // or negative stored value falls back to 15, so the period is always positive: a stored 0
        // gives 15 and a stored 20 gives 20.
        val lastHeartTime =
            (YSPreferencesManager.getMMMKV()?.getLong(
                YSPreferencesManager.prefix.getKey("last_heart_time"),
                HEARTBEAT_FIRST_SPACE_TIME
            ) ?: HEARTBEAT_FIRST_SPACE_TIME)
                .let {
                    if (it > 0) {
                        it
                    } else {
                        HEARTBEAT_FIRST_SPACE_TIME
                    }
                }
        // Initial delay is 0, so the first auth task goes out as soon as the subscription starts,
        // then every lastHeartTime seconds. Ticks are handled on the main thread, the same thread
        // that resets the counters.
        Observable.interval(
            0,
            lastHeartTime,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    MarsServiceProxy.send(MarsAuthTask())
                    serverHeartCount++
                    Log.w(TAG, "startMarsHeartbeat", "发送mars心跳${serverHeartCount}次")
                    // Trace with no acks: ticks 1 to 3 only send Mars beats and keep
                    // httpRetryCount at 0. Tick 4 makes serverHeartCount 4 and httpRetryCount 1,
                    // and posts the HTTP heartbeat if the network is up.
                    if (serverHeartCount > 3) {
                        httpRetryCount++
                        Log.w(TAG, "startMarsHeartbeat", "发送http心跳${httpRetryCount}次")
                        if (NetworkUtils.isConnected()) {
                            // When online, the success callback resets httpRetryCount and failure
                            // only logs, so after failures the count keeps rising on later ticks.
                            heartbeatRequest.post2(
                                HttpUrls.HTTP_HEARTBEAT,
                                toJson {
                                    put("roomId", roomId)
                                },
                                {
                                    httpRetryCount = 0
                                },
                                { msg, _, _ ->
                                    Log.w(TAG, "startMarsHeartbeat", "http heartbeat failed: $msg")
                                },
                                1
                            )
                        } else {
                            // Offline trace: ticks 4, 5 and 6 give httpRetryCount 1, 2 and 3, and
                            // at 3 the room_disconnected RoomControl event is posted on EventBus.
                            // Later silent offline ticks post it again, because this branch never
                            // resets the count.
                            Log.w(TAG, "startMarsHeartbeat", "发送http心跳失败${httpRetryCount}次")
                            if (httpRetryCount > 2) {
                                Log.w(TAG, "startMarsHeartbeat", "关闭房间")
                                EventBus.getDefault().post(
                                    RoomControl().apply
                                    {
                                        type = "room_disconnected"
                                    })
                            }
                        }
                    } else {
                        httpRetryCount = 0
                    }
                    // Separate from serverHeartCount: mHeartRetryNum drives node switching and is
                    // also zeroed by a 1004 ack.
                    mHeartRetryNum++
                    if (mHeartRetryNum >= 3) {//超过3次都没心跳的回包，说明mars没有连接成功,轮询备用节点
                        Log.w(
                            TAG,
                            "startMarsHeartbeat",
                            "超过3次都没心跳的回包，说明mars没有连接成功，轮询备用节点重新连接mars"
                        )
                        // With no known nodes the counter is not reset, so every later silent tick
                        // calls startSpeed again until ipGas has entries or an ack arrives.
                        if (ipGas.isEmpty()) {
                            startSpeed()
                        } else {
                            mHeartRetryNum = 0
                            // index is bumped before use, so rotation starts at the second entry.
                            // With 3 nodes and index 0, successive switches use entries 1, 2, 0, 1
                            // and so on.
                            index++
                            ipGas.getOrNull(index % ipGas.size)?.let {
                                Log.w(
                                    TAG,
                                    "startMarsHeartbeat",
                                    "开始连接备用节点:${it.ip}"
                                )
                                // Pending tasks are dropped and the long-link address replaced
                                // with this node's ip and single port before Mars is asked to make
                                // sure the link is up.
                                StnLogic.clearTask()
                                StnLogic.setLonglinkSvrAddr(it.ip, intArrayOf(it.port))
                                StnLogic.makesureLongLinkConnected()
                            }
                        }
                    }
                },
                {
                    Log.w(TAG, "startMarsHeartbeat", "MarsHeartbeat onError: $it")
                },
                {
                    Log.w(TAG, "startMarsHeartbeat", "MarsHeartbeat onComplete")
                },
                {
                    // Stores the interval's Disposable so logOut's clear stops the heartbeat.
                    mCompositeDisposable.add(it)
                }
            )
    }

    /**
     * 启动获取ip请求
     */
    @SuppressLint("CheckResult")
    fun startSpeed() {
        // Waits one second on RxJava's default timer scheduler, then posts the IP_CONFIG request
        // once through ipRequest with a null body. The success and failure callbacks here only
        // clear isNeedSpeeding and log. The timer's Disposable goes into mCompositeDisposable, so
        // logOut cancels a request that has not fired yet.
        Log.w(TAG, "startSpeed", "开始获取节点.")
        val ipRequestObserver = object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            // timer emits a single value, so this runs once per startSpeed call.
            override fun onNext(t: Long) {
                ipRequest.let {
                    ipRequest.post3(
                        HttpUrls.IP_CONFIG,
                        "{}",
                        {
                            isNeedSpeeding = false
                        },
                        {
                            isNeedSpeeding = false
                            Log.w(TAG, "startSpeed", "ip config request failed: $it")
                        }
                    )
                }
            }

            // An error in the timer stream also clears the flag, so isNeedSpeeding ends false on
            // every path.
            override fun onError(e: Throwable) {
                isNeedSpeeding = false
                Log.w(TAG, "onError", "startSpeed error : $e")
            }

            override fun onComplete() {

            }

        }
        Observable.timer(1, TimeUnit.SECONDS).subscribe(ipRequestObserver)
    }

    /**
     * 设置设备id
     */
    fun setDeviceId() {
        // Id is seconds since the epoch shifted left 16 bits, OR a random value in 0..65534 in the
        // low 16 bits. Example: 5000 ms gives 5 s, 5 shl 16 is 327680, and a random 100 gives
        // "327780". The random part stays below 65536, so it never reaches the seconds bits.
        val time = System.currentTimeMillis()
        deviceId =
            ((time / 1000 shl 16) or ThreadLocalRandom.current().nextLong(65535)).toString()
    }

    companion object {
        private const val TAG = "MarsManagerService"

        // default heartbeat interval in seconds
        private const val HEARTBEAT_FIRST_SPACE_TIME = 15L

        @Volatile
        private var managerService: MarsManagerService? = null

        @get:JvmName("instance")
        val instance: MarsManagerService
            get() {
                // The outer check skips locking once the instance exists; the inner one, under the
                // lock, stops two threads that both saw null from each creating one.
                if (managerService == null) {
                    synchronized(MarsManagerService::class.java) {
                        if (managerService == null) {
                            managerService = MarsManagerService()
                        }
                    }
                }
                return managerService!!
            }

        fun getInstance(): MarsManagerService = instance
    }

    /**
     * 添加监听
     */
    fun put(
        cmdID: Int, key: String, value: BusinessHandler
    ) {
        // Registers value under key for cmdID, creating the inner map on first use; a second put
        // with the same cmdID and key replaces the earlier handler. A handler gets only messages
        // of its cmdID that passed de-duplication and room filtering.
        if (msgReceiveds[cmdID] == null) {
            val map = mutableMapOf<String, BusinessHandler>()
            map[key] = value
            msgReceiveds[cmdID] = map
        } else {
            msgReceiveds[cmdID]?.put(key, value)
        }
    }

    /**
     * 移除监听
     */
    fun remove(
        cmdID: Int, key: String
    ) {
        // An unknown cmdID or key is a no-op, and the inner map stays in the table even when it
        // becomes empty.
        msgReceiveds[cmdID]?.remove(key)
    }

    /**
     * Entry point for every Mars push. cmdId 99999 is handled inline as host text. Everything else
     * goes through an Observable that parses on Schedulers.io and delivers on the main thread. A
     * protobuf parse error turns into onError and is only logged, so a bad packet never reaches
     * handlers.
     */
    @SuppressLint("CheckResult")
    override fun process(pusMsg: PushMessage) {
        if (pusMsg.cmdId == 99999) {
            currentHost = String(pusMsg.buffer, Charset.forName("UTF-8"))
            Log.w(TAG, "process", "newDns $currentHost")
            return
        }
        Observable.create<Any> { emitter ->


            //解析gateMsg
            if (pusMsg.cmdId != 10003) {
                // The buffer is read as a GateMsg only for its header; further down, the same
                // buffer is parsed again as the cmdId's own type.
                val header = GateMsg.parseFrom(pusMsg.buffer).header
                //判断是否需要回复ack
                if (header.responseAck)
                    // The ack is sent before the duplicate check, so a repeated message is still
                    // acknowledged even though it is then dropped.
                    MarsServiceProxy.send(MarsResponeAckTask(pusMsg.cmdId, header))
                // Duplicate check by msgId. The stored value is the id itself, so a msgId of 0
                // reads back as 0 and is never treated as a repeat.
                if ((msgIds[header.msgId] ?: 0L) != 0L) {
                    //收到了重复消息回包，丢弃
                    emitter.onComplete()
                    return@create
                }
                // lastMsgId moves only for accepted 2006 packets; duplicates returned above leave
                // it unchanged.
                if (2006 == pusMsg.cmdId) {
                    lastMsgId = header.msgId
                }
                // The id is recorded before the room filter, so a message for another room still
                // counts as seen.
                msgIds[header.msgId] = header.msgId

                //如果不为空并且不等于当前的房间就不进行后续操作
                if (roomId.isNotEmpty() && !TextUtils.isEmpty(header.roomID) && header.roomID != roomId) {
                    emitter.onComplete()
                    return@create
                }
            }
            //根据cmdid进行各个接口分发解析
            emitter.onNext(
                when (pusMsg.cmdId) {

                    4002 -> ChatMsgMessage.parseFrom(pusMsg.buffer)
                    4004 -> RecallMsgMessage.parseFrom(
                        pusMsg.buffer
                    )

                    2002 -> EnterRoomMessage.parseFrom(pusMsg.buffer)
                    2236 -> BigGiftMessage.parseFrom(pusMsg.buffer)
                    2008 -> RoomGiftMessage.parseFrom(pusMsg.buffer)
                    2036 -> OptBandTxtMessage.parseFrom(pusMsg.buffer)
                    2030 -> MemberMessage.parseFrom(pusMsg.buffer)
                    2034 -> LockMicMessage.parseFrom(pusMsg.buffer)
                    2032 -> MuteMicMessage.parseFrom(pusMsg.buffer)
                    2028 -> ChangeTypeMessage.parseFrom(pusMsg.buffer)
                    2026 -> OpenCamLiveMessage.parseFrom(pusMsg.buffer)
                    2024 -> OpenMusicLiveMessage.parseFrom(pusMsg.buffer)
                    2020 -> RoomUserChangeMessage.parseFrom(pusMsg.buffer)
                    2018 -> DismissMessage.parseFrom(pusMsg.buffer)
                    2016 -> DiceMessage.parseFrom(pusMsg.buffer)
                    2014 -> LuckyNumberMessage.parseFrom(pusMsg.buffer)
                    2010 -> LuckyWheelMessage.parseFrom(pusMsg.buffer)
                    2012, 2092 -> LuckyBoxMessage.parseFrom(pusMsg.buffer)
                    2198 -> LuckyNumRoomChangeMessage.parseFrom(pusMsg.buffer)
                    2206 -> GetRoomRocketRewardMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2252 -> RocketV2LaunchPlatformMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2256 -> RocketV2RewardMessage.parseFrom(pusMsg.buffer)
                    2212 -> RoomEventNumChangeMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2214 -> RoomGatheringMessage.parseFrom(pusMsg.buffer)
                    2216 -> MicApplyChangeMessage.parseFrom(pusMsg.buffer)
                    2218 -> RoomGatheringNewRecordMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2220 -> MicApplyCancelMessage.parseFrom(pusMsg.buffer)
                    2094 -> RankNotificationMessage.parseFrom(pusMsg.buffer)
                    2096 -> ActivityBroadcastMessage.parseFrom(pusMsg.buffer)
                    2098 -> CreateRoomNotifyMessage.parseFrom(pusMsg.buffer)
                    2100 -> RoomLotteryNotifyMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2106 -> RoomLuckyGiftWinLotteryMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2108 -> RoomLuckGiftRewardMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2006 -> SendRoomPushMessage.parseFrom(pusMsg.buffer)
                    // 1004 is the packet the subscriber treats as the heartbeat ack.
                    1004 -> HeartAck.parseFrom(pusMsg.buffer)
                    3004 -> ErrorNotification.parseFrom(pusMsg.buffer)
                    1002 -> ResponseAck.parseFrom(pusMsg.buffer)
                    1010 -> ResponseAck.parseFrom(pusMsg.buffer)
                    2104 -> RoomRoshamboEntranceChangeMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2102 -> RoomRoshamboResultMessage.parseFrom(pusMsg.buffer)
                    2038 -> CreateRoshamboMessage.parseFrom(pusMsg.buffer)
                    2062 -> SendPicMessage.parseFrom(pusMsg.buffer)
                    2050 -> OptSendPicMessage.parseFrom(pusMsg.buffer)
                    2054 -> OptPkMessage.parseFrom(pusMsg.buffer)
                    2058 -> EmojiMessage.parseFrom(pusMsg.buffer)
                    2040 -> InviteMicMessage.parseFrom(pusMsg.buffer)
                    2060 -> ChangePwdMessage.parseFrom(pusMsg.buffer)
                    2048 -> OptChatMessage.parseFrom(pusMsg.buffer)
                    2070 -> RoomMicInfoChangeMessage.parseFrom(pusMsg.buffer)
                    2042 -> RemoveSeatMessage.parseFrom(pusMsg.buffer)
                    2046 -> FollowRoomMessage.parseFrom(pusMsg.buffer)
                    2044 -> AnnounceMessage.parseFrom(pusMsg.buffer)
                    2090 -> RoomKickOutMessage.parseFrom(pusMsg.buffer)
                    2084 -> RoomEveryoneGiftNotiMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2244 -> LuckyGiftBroadcastMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2168 -> RoomInfoChangeMessage.parseFrom(pusMsg.buffer)
                    2234 -> LuckyGiftRewardMessage.parseFrom(pusMsg.buffer)

                    4014 -> FriendApplyMessage.parseFrom(pusMsg.buffer)
                    4008 -> NoticeMessage.parseFrom(pusMsg.buffer)
                    4006 -> LikeMsgMessage.parseFrom(pusMsg.buffer)
                    2142 -> RoomVideoInfoMessage.parseFrom(pusMsg.buffer)
                    2174 -> RoomPlatformGiftMessage.parseFrom(pusMsg.buffer)
                    3002 -> UserMonitorMsg.parseFrom(pusMsg.buffer)
                    2166 -> RoomMicThemeChangeMessage.parseFrom(pusMsg.buffer)
                    2064 -> TruthordareGameMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2262 -> UserWebTaskCompletionMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2264 -> UserWebTaskNoRewardMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2114 -> RoomRoomPKMessage.parseFrom(pusMsg.buffer)
                    2116 -> RoomRoomPKNotifyFriendsMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2118 -> RoomRoomPKStartNotifyMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2128 -> RoomConquerMessage.parseFrom(pusMsg.buffer)
                    2120 -> RoomPKInviteMessage.parseFrom(pusMsg.buffer)
                    2124 -> RoomMicPKInviteMessage.parseFrom(pusMsg.buffer)
                    2122 -> RoomMicPKMessage.parseFrom(pusMsg.buffer)
                    2148 -> RoomLudoKitOutMessage.parseFrom(pusMsg.buffer)
                    2172 -> RoomRankChangeMessage.parseFrom(pusMsg.buffer)
                    2150 -> RoomVideoSuggestMessage.parseFrom(pusMsg.buffer)
                    2152 -> RoomGreetSwitchChangedMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2154 -> RoomRecommendFollowMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2134 -> RoomNotificationMessage.parseFrom(pusMsg.buffer)
                    2180 -> FruitPartyStatusChangeMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2182 -> NewUserOnboardingResponseMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2158 -> RoomFollowMeMessage.parseFrom(pusMsg.buffer)
                    2190 -> SudGameChangeMessage.parseFrom(pusMsg.buffer)
                    2192 -> SudGameResultMessage.parseFrom(pusMsg.buffer)
                    2228 -> AdvancedGiftMessage.parseFrom(pusMsg.buffer)
                    2162 -> RoomFollowRoomTipsMessage.parseFrom(pusMsg.buffer)
                    2224 -> RoomHotDevoteChangeMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2144 -> VideoSwitchMessage.parseFrom(pusMsg.buffer)
                    2254 -> RoomInviteUserMessage.parseFrom(pusMsg.buffer)
                    2250 -> RoomCommonScrollMessage.parseFrom(pusMsg.buffer)
                    2160 -> RoomAddFriendsMessage.parseFrom(pusMsg.buffer)
                    2266 -> VipActivationMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2268 -> VipCardNumMessage.parseFrom(pusMsg.buffer)
                    2260 -> TruthDareThemeMessage.parseFrom(pusMsg.buffer)
                    2186 -> RoomSudGameOperateMessage.parseFrom(
                        pusMsg.buffer
                    )
                    2222 -> RoomVoteMessage.parseFrom(pusMsg.buffer)
                    2196 -> RoomOptMessage.parseFrom(pusMsg.buffer)
                    2242 -> UserRoomRankMessage.parseFrom(
                        pusMsg.buffer
                    )
                    3046 -> BubbleChangeMessage.parseFrom(pusMsg.buffer)
                    3012 -> MomentsFriendWhatNewMessage.parseFrom(
                        pusMsg.buffer
                    )
                    3014 -> MomentsLikeMessage.parseFrom(pusMsg.buffer)

                    3028 -> NewVisitorMessage.parseFrom(pusMsg.buffer)
                    3054 -> VipActivationPopupMessage.parseFrom(pusMsg.buffer)
                    3052 -> JoinRookieRoomMessage.parseFrom(pusMsg.buffer)
                    2188 -> RoomSudGameTimeOutMessage.parseFrom(pusMsg.buffer)
                    3026 -> MatchFriendNoticeMessage.parseFrom(pusMsg.buffer)
                    3060 -> BCPopUpMessage.parseFrom(pusMsg.buffer)
                    3018 -> NewUserExpToastMessage.parseFrom(pusMsg.buffer)
                    3008 -> RoomViceHostMessage.parseFrom(pusMsg.buffer)
                    3032 -> GetGiftBagMessage.parseFrom(pusMsg.buffer)
                    3034 -> FollowChangeMessage.parseFrom(pusMsg.buffer)
                    3050 -> UserCommonPopupMessage.parseFrom(pusMsg.buffer)
                    3056 -> BecomeFriendMessage.parseFrom(pusMsg.buffer)
                    3038 -> GiftNamingMessage.parseFrom(pusMsg.buffer)
                    3040 -> ClientLogReportMessage.parseFrom(pusMsg.buffer)
                    3010 -> CancelAdminMessage.parseFrom(pusMsg.buffer)
                    2052 -> TxtLimitMessage.parseFrom(pusMsg.buffer)
                    2210 -> BigLuckBoxMessage.parseFrom(pusMsg.buffer)
                    2230 -> RoomLikeMessage.parseFrom(pusMsg.buffer)
                    2238 -> RoomLevelUpMessage.parseFrom(pusMsg.buffer)
                    2246 -> LuckyDiceMessage.parseFrom(pusMsg.buffer)
                    3016 -> UserLevelUpMessage.parseFrom(pusMsg.buffer)
                    3036 -> NewGetResMessage.parseFrom(pusMsg.buffer)
                    3044 -> UnlockGiftMessage.parseFrom(pusMsg.buffer)
                    4016 -> OfficialMessage.parseFrom(pusMsg.buffer)
                    4018 -> PrivateChatTipMessage.parseFrom(pusMsg.buffer)
                    // For 10003 the payload is emitted as a UTF-8 String, which the subscriber
                    // passes to handleRecvMessage as JSON.
                    10003 -> String(pusMsg.buffer, Charset.forName("UTF-8"))
                    else -> {
                        // For an unlisted cmdId the emitter completes first, so the onNext it is
                        // then given is ignored and no handler runs.
                        emitter.onComplete()
                    }
                }

            )
            // Completes after the single emission. On the early returns above, onComplete was
            // already called and nothing is emitted.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Trims the dedup map once it holds 30 ids, removing entries in the map's own
                // iteration order until fewer than 30 remain: at 32 entries it removes 3 and
                // leaves 29. This runs only when a message is emitted, while room-filtered pushes
                // still add ids, so the map can exceed 30 in between.
                if (msgIds.size >= 30) {
                    val idIterator = msgIds.iterator()
                    while (idIterator.hasNext()) {
                        if (msgIds.size < 30)
                            break
                        idIterator.next()
                        idIterator.remove()
                    }
                }
                Log.d(TAG, "process", "cmdID:${pusMsg.cmdId} \n $it")
                // 10003 text goes to this object's own handleRecvMessage as well as to any
                // registered handlers.
                if (pusMsg.cmdId == 10003) {
                    handleRecvMessage(it)
                }
                // A 1004 packet zeroes both heartbeat counters, so the HTTP fallback and node
                // switching in startMarsHeartbeat start over.
                if (pusMsg.cmdId == 1004) {
                    serverHeartCount = 0
                    mHeartRetryNum = 0
                    Log.w(TAG, "process", "mars心跳成功")
                }

                // Runs before the registered handlers, so the new-user marks for this message are
                // already in NewUserMarkerManager when they run.
                isContainsUname(it)
                // Every handler registered for this cmdId gets the same object, in the inner map's
                // iteration order.
                msgReceiveds[pusMsg.cmdId]?.let { handlers ->
                    for (mutableEntry in handlers) {
                        mutableEntry.value.handleRecvMessage(it)
                    }
                }
            }, {
                // Parse failures and any other exception thrown in the create block end up here
                // and are only logged.
                Log.w(TAG, "process", "cmdID:${pusMsg.cmdId} error: $it")
            })
    }

    /**
     * Acts only on String data, as emitted for cmdId 10003; other types are ignored. The text is
     * read as JSON, where status and longlinkstatus default to 0 when missing, and only
     * longlinkstatus is kept, in connectStatus. Malformed JSON is swallowed and leaves
     * connectStatus unchanged.
     */
    override fun handleRecvMessage(data: Any) {
        if (data is String) {
            try {
                val jsonObject = JSONObject(data)
                val status = jsonObject.optInt("status", 0)
                // Example: {"status":1} with no longlinkstatus field sets connectStatus to 0, not
                // to its previous value.
                connectStatus = jsonObject.optInt("longlinkstatus", 0)
                Log.w(
                    TAG,
                    "handleRecvMessage",
                    "status:$status, longlink_status:$connectStatus, isVpn:${
                        NetUtil.isVpnConnected(
                            CommonApplication.getInstance()
                        )
                    }"
                )
            } catch (e: JSONException) {
            }

        }
    }

    /**
     * Ends the session: pending Mars tasks are dropped, the heartbeat and any pending startSpeed
     * are disposed, and dedup history and all handlers are cleared. isheartbeating goes false so
     * startMarsHeartbeat can run again. serverHeartCount, mHeartRetryNum, index, roomId and
     * isInitialization are left as they are.
     */
    fun logOut() {
        StnLogic.clearTask()
        isheartbeating = false
        // clear disposes the current subscriptions but, unlike dispose, lets the same container
        // accept the next heartbeat subscription.
        mCompositeDisposable.clear()
        msgIds.clear()
        msgReceiveds.clear()
        deviceId = ""
    }

    /**
     * Looks in a parsed message for a user flagged isNewUser == 1 and records that uid in
     * NewUserMarkerManager. Each type names its user field differently, so each needs its own
     * branch. Types not listed, including String and ack packets, fall through with no effect.
     */
    fun isContainsUname(data: Any) {
        when (data) {
            is ChatMsgMessage -> {
                if (data.fromUName.isNewUser == 1) {
                    val uid = data.fromUName.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is EnterRoomMessage -> {
                if (data.uname.isNewUser == 1) {
                    val uid = data.uname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is LuckyWheelMessage -> {
                if (data.creatorUname.isNewUser == 1) {
                    val uid = data.creatorUname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is LuckyBoxMessage -> {
                if (data.uname.isNewUser == 1) {
                    val uid = data.uname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is LuckyNumberMessage -> {
                if (data.uname.isNewUser == 1) {
                    val uid = data.uname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is DiceMessage -> {
                if (data.uname.isNewUser == 1) {
                    val uid = data.uname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is FollowOwnerMessage -> {
                if (data.fromName.isNewUser == 1) {
                    val uid = data.fromName.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is MemberMessage -> {
                if (data.name.isNewUser == 1) {
                    val uid = data.name.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is OptPkMessage -> {
                if (data.name.isNewUser == 1) {
                    val uid = data.name.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is SendPicMessage -> {
                if (data.name.isNewUser == 1) {
                    val uid = data.name.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is ActivityBroadcastMessage -> {
                if (data.user.isNewUser == 1) {
                    val uid = data.user.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is RoomVideoSuggestMessage -> {
                if (data.suggestUser.isNewUser == 1) {
                    val uid = data.suggestUser.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is RoomSudGameOperateMessage -> {
                if (data.optUser.isNewUser == 1) {
                    val uid = data.optUser.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is RoomVoteMessage -> {
                if (data.optUser.isNewUser == 1) {
                    val uid = data.optUser.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is LuckyDiceMessage -> {
                if (data.uname.isNewUser == 1) {
                    val uid = data.uname.uid
                    NewUserMarkerManager.add(uid)
                }
            }

            is SendRoomPushMessage -> {
                // A room push carries a list of entries, and each entry's uname2 is checked on its
                // own, so one push may mark several uids.
                data.msgListList.forEach {
                    if (it.uname2.isNewUser == 1) {
                        val uid = it.uname2.uid
                        NewUserMarkerManager.add(uid)
                    }
                }
            }
        }
    }


}
