/*
 * Binds a GiftAnimUIController to an Activity screen and to a lifecycle. initCore builds the
 * controller with a RoomConfigAPI that places every receiver at an avatar view and the sender at
 * the bottom centre of the screen. showSendGiftDialog then opens the panel for mAid. The holder
 * also acts as a BusinessHandler for Mars pushes: registerMarsEvent registers it for each event
 * id, and the lifecycle's onDestroy removes it. Lucky gift reward and jackpot pushes reach the
 * controller only while the owner is resumed. changeData must come before initCore, while
 * changeMid and putParameter are read at send time.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.ScreenUtils
import com.qualebex.proto.BrarimexProtoRoom.LuckyGiftRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomLuckGiftRewardMessage

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.gift_anim.GiftAnimUIController
import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardBean
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.RidData

/**
 * 描述：礼物动画
 */
class GiftAnimUIControllerHolder(
    val lifecycleOwner: LifecycleOwner,
    val sendScene: Int,
    val sendCallback: (bean: GiftListBean, goodsId: Int, toAid: String) -> Unit
) : BusinessHandler {

    /** For a screen that only needs to hear that a gift went out. */
    constructor(lifecycleOwner: LifecycleOwner, sendScene: Int, onSent: () -> Unit) :
        this(lifecycleOwner, sendScene, { _: GiftListBean, _: Int, _: String -> onSent() })

    /**
     * Receiver aid used by showSendGiftDialog, and captured by the controller's sendAid during
     * initCore.
     */
    var mAid: String = ""
    /**
     * Passed as toAid to sendCallback, and read each time a send happens.
     */
    var mid: String = ""
    var mActivity: Activity? = null
    var giftAnimUIControllerAPI: GiftAnimUIControllerAPI? = null
    var mAnimView: ViewGroup? = null
    /**
     * The controller gets a lambda that returns this same map, so entries added after initCore are
     * still visible.
     */
    var mAdditionalParameters: HashMap<String, Any> = HashMap()

    /**
     * The ids from the last registerMarsEvent call; unregisterMarsEvent removes exactly these.
     */
    var eventList: IntArray? = null

    init {
        // Pause hides the animation view and resume shows it again. Destroy drops the view
        // reference and unregisters all Mars events, so no separate unregister call is needed.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mAnimView = null
                unregisterMarsEvent()
            }

            override fun onResume(owner: LifecycleOwner) {
                mAnimView?.visibility = View.VISIBLE
            }

            override fun onPause(owner: LifecycleOwner) {
                mAnimView?.visibility = View.GONE
            }
        })
    }

    fun changeData(aid: String) {
        mAid = aid
    }

    fun changeMid(mid: String) {
        this.mid = mid
    }

    fun putParameter(key: String, value: Any) {
        mAdditionalParameters[key] = value
    }

    /**
     * Must run before showSendGiftDialog, because the controller is null until then and every call
     * on it is a null-safe no-op. Returns this so calls can be chained.
     */
    fun initCore(
            context: Activity,
            animView: ViewGroup,
            avatarView: View?,
            viewModelStoreOwner: ViewModelStoreOwner
    ): GiftAnimUIControllerHolder {

        mAnimView = animView
        mActivity = context

        giftAnimUIControllerAPI = GiftAnimUIController(
                context,
                animView,
                object : RoomConfigAPI {
                    // Set once when the object is built, so calling changeData after initCore does
                    // not change this value.
                    override fun getSendAid(): String = mAid

                    override fun getRoomId(): String = ""

                    override fun getRoomRid(): RidData = RidData()

                    // aid and size are ignored. Every receiver maps to the window position of
                    // avatarView, or to (0, 0) when avatarView is null because the array stays
                    // zero-filled.
                    override fun location(aid: String, size: Int): IntArray {
                        val location = IntArray(2)
                        avatarView?.getLocationInWindow(location)
                        return location
                    }

                    override fun sendLocation(send_aid: String, size: Int): IntArray {
                        //返回屏幕底部中心的点
                        return intArrayOf(ScreenUtils.getAppScreenWidth() / 2, ScreenUtils.getAppScreenHeight())
                    }

                    // Reports no mic seats: a zero size here and an empty aid list below.
                    override fun micSize(aid: String): IntArray {
                        return intArrayOf(0, 0)
                    }

                    override fun getMicAllAids(from_aid: String): List<String> {
                        return ArrayList()
                    }
                },
                InitCoreCallback(),
                viewModelStoreOwner,
                sendScene,
                5,
                { bean: GiftListBean, goodsId: Int ->
                    sendCallback.invoke(bean, goodsId, mid)
                },
                { mAdditionalParameters })
        giftAnimUIControllerAPI?.initGiftPanel()
        return this
    }

    fun showSendGiftDialog(header: String, name: String, gid: Int = 0) {
        // Builds a one-entry recipient list for mAid and preselects gid, which defaults to 0.
        // loadCache and callBack are always true here.
        val sendPeopleBean = SendPeopleBean("", header, name, mAid, true)
        val mList = mutableListOf(sendPeopleBean)
        giftAnimUIControllerAPI?.showGiftPanel(mList, isSingle = true, onlineUserCount = true, defSelectedGiftId = gid)
    }


    override fun handleRecvMessage(data: Any) {
        // Pushes that arrive while the owner is below RESUMED are dropped, not queued.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        //幸运礼物中奖推送
        when (data) {
            is RoomLuckGiftRewardMessage -> {
                // Each proto reward entry is copied into a LuckyGiftRewardBean by icon, value,
                // type and name.
                val rewardList = data.luckyGiftRewardList.map { LuckyGiftRewardBean(it.icon, it.value, it.type, it.name) }
                val luckyGiftRewardInfo = LuckyGiftRewardInfo(data.aid, data.aType, data.type, rewardList)
                val myAid = CommonApplication.getInstance().myUid
                // Only rewards whose aid equals the current user's uid open the box. Rewards for
                // other users are ignored.
                if (TextUtils.equals(luckyGiftRewardInfo.aid, myAid)) {
                    giftAnimUIControllerAPI?.showLuckyGiftBox(luckyGiftRewardInfo)
                }
            }
            is LuckyGiftRewardMessage -> {
                // Jackpot updates are applied no matter whose gift caused them.
                giftAnimUIControllerAPI?.updateJockpot(data.jackpot)
            }
        }
    }

    /**
     * Replaces eventList, then registers every id under one key made of the class name plus this
     * holder's hashCode. unregisterMarsEvent rebuilds that same key to remove the entries.
     */
    fun registerMarsEvent(eventList: IntArray) {
        this.eventList = eventList
        eventList.forEach {
            MarsManagerService.getInstance().put(it, GiftAnimUIControllerHolder::class.java.name + this.hashCode(), this)
        }
    }

    /**
     * Does nothing if registerMarsEvent was never called.
     */
    fun unregisterMarsEvent() {
        this.eventList?.forEach {
            MarsManagerService.getInstance().remove(it, GiftAnimUIControllerHolder::class.java.name + this.hashCode())
        }
    }
}
