/*
 * Adds gift handling on top of the room keyboard activity. Room push messages become lucky-gift
 * boxes, jackpot updates or task reward popups. Gift panel requests from events, small events and
 * subclasses all end in one of the two showGiftPanel overloads, which first remove any gift guide
 * overlay. After a gift send succeeds, one public-screen message is posted per receiver, paced by
 * a 200 ms timer. The gift panel is initialized once, on the first successful room login, before
 * any stored web jump event is replayed.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.ActivityUtils
import com.qualebex.proto.BrarimexProtoRoom.LuckyGiftRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLuckGiftRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.UserWebTaskCompletionMessage
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.JumpCommonWebEvent
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.gift_anim.model.ReceiveInfo
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.tycoon.model.NameBean
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.TaskRewardTipsDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RoomGiftAnimActivity : RoomKeyboardActivity() {

    /**
     * Cleared on the first successful room login, so later login callbacks neither re-initialize
     * the gift panel nor replay the sticky web event; exposed as a plain field to Java callers.
     */
    @JvmField
    var mIsFirstJoin = true

    override fun handleLoginRoomSuccess() {
        if(mIsFirstJoin){
            mIsFirstJoin  = false
            // The panel is initialized before the stored JumpCommonWebEvent is passed to onEvent.
            giftAnimUIControllerAPI.initGiftPanel()
            // removeStickyEvent returns an event only if one was posted, and removing it means a
            // later login callback cannot handle it a second time.
            EventBus.getDefault().removeStickyEvent(JumpCommonWebEvent::class.java)?.let {event->  //取出并删除粘性事件
                onEvent(event)
            }
            // where the room was entered from (posted before it opened) goes with the join's statistic
            EventBus.getDefault().removeStickyEvent(`in`.lanrelin.liveher.event.RoomSourceEvent::class.java)?.let {
                `in`.lanrelin.liveher.statistical.Count.getInstance().onEventV2("room_join", mapOf("room_id" to RoomBizV2.getInstance().roomID, "source" to it.source))
            }
        }
    }

    /** the camera in use while it is on (front unless the rear one was chosen) */
    private var frontCam = true

    /** The camera icon of the user's own live seat: the camera's actions (0 switch, 1 off, 2 front, 3 rear). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCamEvent(event: `in`.lanrelin.liveher.event.OpenCamEvent) {
        val seat = binding.layoutRoomViewMic.getViewLiveByAid(RoomBizV2.instance.myUid)
        `in`.lanrelin.liveher.dialog.OpenCamDialog(this, RoomBizV2.instance.isEnableCamera()) { type ->
            when (type) {
                0 -> {
                    frontCam = !frontCam
                    RoomBizV2.instance.switchCamera(frontCam)
                }
                1 -> {
                    RoomBizV2.instance.enableCamera(false)
                    seat?.openVideo(false)
                    viewModel.switchMicMode(false)
                }
                else -> {
                    frontCam = type == 2
                    `in`.lanrelin.liveher.permission.PermissionUtil.request(this,
                        if (frontCam) OpenCamSwitchedCallback(seat, this) else OpenCamPlainCallback(seat, this),
                        `in`.lanrelin.liveher.permission.Permission.CAMERA)
                }
            }
        }.show()
    }

    /** Still on a seat of the live room a while after taking it: the seat's tip points at the camera, until it is tapped once. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLiveCamTips(event: `in`.lanrelin.liveher.event.ShowLiveCamTipsEvent) {
        if (Rubbish.isLiveVideoTipsShow()) {
            binding.layoutRoomViewMic.getViewLiveByAid(RoomBizV2.instance.myUid)?.showTips(true)
        }
    }


    @SuppressLint("CheckResult")
    override fun handleRecvMessage(data: Any) {
        if (data is RoomLuckGiftRewardMessage) {
            //当界面真正可见时会执行消息回调
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Reward messages that arrive while the screen is below RESUMED are dropped, not
                // queued; each proto entry is copied in order, and an empty reward list still
                // yields an info object with an empty list.
                val luckyGiftRewardList = ArrayList<LuckyGiftRewardBean>()
                val luckyGiftRewardListWithRewardList = data.getLuckyGiftRewardList()
                for (info in luckyGiftRewardListWithRewardList) {
                    val icon = info.icon
                    val value = info.value
                    val type = info.type
                    val name = info.name
                    val giftRewardBean = LuckyGiftRewardBean(icon, value, type, name)
                    luckyGiftRewardList.add(giftRewardBean)
                }

                val luckyGiftRewardInfo = LuckyGiftRewardInfo(
                    data.getAid(),
                    data.getAType(),
                    data.getType(),
                    luckyGiftRewardList
                )
                //接受奖励的ID
                if (TextUtils.equals(luckyGiftRewardInfo.aid, RoomBizV2.getInstance().myUid)) {
                    // Only the user whose uid equals the reward aid sees the box; rewards for
                    // other users are ignored.
                    giftAnimUIControllerAPI.showLuckyGiftBox(luckyGiftRewardInfo)
                }
            }
        } else if (data is LuckyGiftRewardMessage) {
            // Jackpot updates are applied in any lifecycle state, unlike reward boxes.
            giftAnimUIControllerAPI.updateJockpot(data.getJackpot())
        }
        //任务完成同步
        else if(data is UserWebTaskCompletionMessage){
            val msgValue = data
            val taskKey = msgValue.taskKey
            // The task center status is set true exactly when the message carries a non-empty task
            // key.
            viewModel.updateTaskCenterStatus(taskKey.isNotEmpty())
            if (msgValue.showPopUp == 1) {
                //已完成的任务直接弹窗奖励提示
                val context = ActivityUtils.getTopActivity() ?: return //是否显示任务奖励成功弹窗
                // The popup needs a live top activity whose class name contains "YSRoomActivity";
                // it is shown on this activity's fragment manager, and its action opens tasks
                // through thisAty.
                if (!context.isDestroyed && context.javaClass.name.contains("YSRoomActivity")) {
                    //只有直播间才需要显示提示
                    val taskTipsDialog =
                        TaskRewardTipsDialog { LoginManager.getInstance().goTask(thisAty,true) }
                    taskTipsDialog.show(supportFragmentManager)
                }
            }
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        super.onEvent(baseEvent)
        if (baseEvent is ShowGiftPanelEvent) {
            // With an empty uid the panel opens for the mic list; otherwise a RoomUserBean
            // carrying only aid, name and head becomes the single target.
            if (baseEvent.uid.isNotEmpty()) {
                val member = RoomUserBean()
                member.aid = baseEvent.uid
                member.name_v2 = baseEvent.name
                member.head = baseEvent.head
                showGiftPanel(member, baseEvent.gid)
            } else {
                showGiftPanel(baseEvent.gid)
            }
        }
        // the public screen's row buttons, the mic theme picked and the task center's red dot
        when (baseEvent) {
            is `in`.lanrelin.liveher.event.InviteMic -> viewModel.inviteOrRemoveMic(baseEvent.aid, 1)
            is `in`.lanrelin.liveher.event.ShareRoomEvent -> shareRoom()
            is `in`.lanrelin.liveher.room_broadcast.event.GoLotteryEvent -> `in`.lanrelin.liveher.widget.dialog.WebDialog(this, baseEvent.url).show()
            is `in`.lanrelin.liveher.event.MicThemeChangeEvent ->
                viewModel.mRoomUiChangeCallback.onMicThemeChangeRoomMessage(viewModel.uiStateFlow.value.mRoomBgUrl, baseEvent.micTheme)
            is `in`.lanrelin.liveher.event.TaskCenterRoomRedDotEvent -> viewModel.updateTaskCenterStatus(baseEvent.show)
        }
    }

    override fun onSmallEvent(smallEvent: SmallEvent) {
        super.onSmallEvent(smallEvent)
        val dataMap: Map<String, Any> = smallEvent.getData()
        // Both keys take the same path, and the key is forwarded to replaceGift.
        if ((smallEvent.key == "KEY_REPLACE_UNLOCK_GIFT" || smallEvent.key == "KEY_REPLACE_UNLOCK_GIFT_SERVER") && dataMap.isNotEmpty()) {
            val oldId: Any? = dataMap["giftId"]
            val newId: Any? = dataMap["selectedGiftId"]
            // Ids that are not boxed Int are ignored; an oldId of 0 or less skips the replacement
            // but still opens the panel, so giftId=0 with selectedGiftId=12 just opens it with
            // gift 12 preselected.
            if (oldId is Int && newId is Int) {
                if (oldId.toInt() > 0) {
                    giftAnimUIControllerAPI.replaceGift(oldId.toInt(), newId.toInt(), smallEvent.key)
                }
                showGiftPanel(newId.toInt())
            }
        }
    }

    /**
     * 送礼成功后，按接收者逐条插入公屏礼物消息
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSendEvent(response: GiftSendResponse) {
        // A send_type of 3, or an all-mic send, posts a single summary message through one
        // placeholder ReceiveInfo instead of one message per receiver.
        val receiveOb: Observable<ReceiveInfo> =
            if (response.data.send_type == 3 || response.data.isAllMic == 1) {
                Observable.fromIterable(listOf(ReceiveInfo()))
            } else {
                Observable.fromIterable(response.data.g_recevInfo_list)
            }

        // zip pairs the n-th receiver with the n-th tick, and the first tick comes after 200 ms,
        // so three receivers are posted at about 200, 400 and 600 ms; zip ends as soon as the
        // receiver source ends.
        val timerOb: Observable<Long> = Observable.interval(200, TimeUnit.MILLISECONDS)
        //每200毫秒发出一个接收者
        Observable.zip(receiveOb, timerOb) { receive, _ ->
            receive
        }
            .take(if (response.data.send_type == 3) 1L else response.data.g_recevInfo_list.size.toLong())
            .compose(
                AndroidLifecycle.createLifecycleProvider(this)
                    .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { recv ->
                if (isDestroyed)
                    // bindUntilEvent disposes the stream on ON_DESTROY; this check also skips
                    // items emitted once the activity is already destroyed.
                    return@subscribe
                // With gift text off, the ticks still run but no message is added.
                if (Rubbish.isGiftTextOn()) {
                    RoomBizV2.getInstance().addMsg(ZegoRoomMessage().apply {
                        // The random flag wins over the voice flag, so gift_random=0 with
                        // changeVoice=2 gives 954, and gift_random=1 gives 958 whatever
                        // changeVoice is.
                        this.messageType =
                            if (response.data.g_gift_info.gift_random == 1) {
                                958 //random
                            } else if (response.data.changeVoice == 1 || response.data.changeVoice == 2) {
                                954
                            } else {
                                211 //默认礼物
                            }

                        this.fromUserID = response.data.g_sendInfo.uid
                        this.fromUserName = NameBean.getInstance().getNameWithbadge(
                            response.data.g_sendInfo.name,
                            response.data.g_sendInfo.vip_level,
                            response.data.g_sendInfo.vipMedal,
                            response.data.g_sendInfo.ulvl,
                            response.data.g_sendInfo.head,
                            response.data.g_sendInfo.badge_list
                        )

                        // Precedence follows the receiver source: send_type 3 uses the own-name
                        // string, all-mic uses the all-mic string, and only the per-receiver case
                        // reads recv.name.
                        val recvName: String =
                            if (response.data.send_type == 3) {
                                getString(R.string.room_tips_received_my_name)
                            } else if (response.data.isAllMic == 1) {
                                //全麦
                                getString(R.string.room_tips_received_all_mic)
                            } else {
                                //指定人
                                recv.name
                            }

                        // Everything except the receiver name comes from the shared response, so
                        // it is the same in every message of one send.
                        this.content = toJson {
                            put("recevice_name", recvName)
                            put("gift_number", response.data.g_gift_info.gift_number)
                            put("gift_icon", response.data.g_gift_info.gift_icon)
                            put("changeVoice", response.data.changeVoice)
                            put("giftRandomIcon", response.data.g_gift_info.gift_random_icon)
                        }

                    })
                }
            }
    }

    /**
     * 显示礼物面板
     */
    @SuppressLint("CheckResult")
    override fun showGiftPanel(gid: Int) {
        // Any gift guide overlay is removed from the root layout before the panel opens.
        if(mGiftGuideSendBinding!= null){
            binding.layoutRoomRoot.removeView(mGiftGuideSendBinding!!.root)
        }
        val onMicBeans = binding.layoutRoomViewMic.getOnMicBeans()

        // onlineUserCount is passed as a flag that is true when the adapter reports at most one
        // online user, or returns null.
        val onlineUsers = onlieUserAdapter.getAllData()
        giftAnimUIControllerAPI.showGiftPanel(
            onMicBeans,
            isSingle = false,
            onlineUserCount = (onlineUsers?.size ?: 0) <= 1,
            defSelectedGiftId = gid
        )
    }

    override fun showGiftPanel(bean: RoomUserBean, gid: Int) {
        if(mGiftGuideSendBinding!= null){
            binding.layoutRoomRoot.removeView(mGiftGuideSendBinding!!.root)
        }
        // The single target is preselected, and null aid, head or name become empty strings.
        val one = SendPeopleBean()
        one.aid = bean.aid?:""
        one.head = bean.head?:""
        one.name = bean.name_v2?:""
        one.isSelect = true
        giftAnimUIControllerAPI.showGiftPanel(
            mutableListOf(one),
            isSingle = true,
            onlineUserCount = false,
            defSelectedGiftId = gid
        )
    }

    override fun clearRoom() {
        // The gift controller is told about the status change before the base class clears the
        // room.
        giftAnimUIControllerAPI.changeRoomStatus()
        super.clearRoom()
    }

}
