/*
 * Runs the gift side of a screen. It owns the GiftAnimPresenter, the GiftPanelDialog (made on the
 * first show and kept) and the animation player of received gifts and entries (NotiAnimImpl on
 * animView). The presenter's answers go to the panel; a successful send is also posted on the
 * EventBus, where the room writes it into its messages, handed to sendGiftSuccessCallback, and
 * played as the others see it.
 */
package `in`.lanrelin.liveher.gift_anim

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import `in`.lanrelin.liveher.gift_anim.dialog.GiftPanelDialog
import `in`.lanrelin.liveher.gift_anim.dialog.LuckyGiftRewardDialog
import `in`.lanrelin.liveher.gift_anim.dialog.LuckyGiftRewardDialogV2
import `in`.lanrelin.liveher.gift_anim.model.AnimBean
import `in`.lanrelin.liveher.gift_anim.model.GiftBadgeBean
import `in`.lanrelin.liveher.gift_anim.model.GiftListBean
import `in`.lanrelin.liveher.gift_anim.model.GiftListV2Response
import `in`.lanrelin.liveher.gift_anim.model.GiftPanelBlanceCheckResponse
import `in`.lanrelin.liveher.gift_anim.model.GiftSendResponse
import `in`.lanrelin.liveher.gift_anim.model.LuckyGiftRewardInfo
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimPresenter
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerAPI
import `in`.lanrelin.liveher.gift_anim.GiftAnimUIIface
import `in`.lanrelin.liveher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Serves as both the presenter's view (GiftAnimUIIface) and the controller API. giftScene defaults
 * to sendScene, and the success callback and the extra-parameter provider are only handed on to
 * the panel when dialog() builds it.
 */
class GiftAnimUIController(
    val activity: Activity,
    val animView: ViewGroup,
    val roomConfigAPI: RoomConfigAPI,
    val panelCloseListener: () -> Unit,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val sendScene: Int,
    val giftScene: Int = sendScene,
    val sendGiftSuccessCallback: (GiftListBean, Int) -> Unit = { _, _ -> },
    val additionalParametersProvider: () -> HashMap<String, Any> = { HashMap() }
) : GiftAnimUIControllerAPI, GiftAnimUIIface {

    // The presenter is built with this controller as its view, so the GiftAnimUIIface methods
    // below are where its answers arrive.
    private val presenter = GiftAnimPresenter(this)

    // Null until the first dialog() call, and null again after the activity's onDestroy.
    private var giftPanelDialog: GiftPanelDialog? = null

    /** The panel once its views exist (it has been shown); answers before that only feed its data. */
    private val shownPanel: GiftPanelDialog?
        get() = giftPanelDialog?.takeIf { it.checkBindingValid() }

    // Lazy, so the player is built on its first use; that first use may be the destroy call in
    // onDestroy.
    private val notiAnim by lazy {
        NotiAnimImpl(activity, animView, roomConfigAPI, sendScene) {}
    }

    init {
        // Registering here lets onSendBagGift receive events. The only unregister is in the
        // observer below, which is added only when the activity is a LifecycleOwner.
        EventBus.getDefault().register(this)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            // Teardown runs in this order: EventBus, presenter, panel, animations. Clearing
            // giftPanelDialog means any later dialog() call builds a fresh panel.
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(this@GiftAnimUIController)
                presenter.onDestroy()
                giftPanelDialog?.destroy()
                giftPanelDialog?.dismiss()
                giftPanelDialog = null
                notiAnim.destroy()
            }
        })
    }

    // Returns the kept panel or builds one and stores it, so every later call, fetchedData
    // included, works on the same instance.
    private fun dialog(): GiftPanelDialog = giftPanelDialog ?: GiftPanelDialog(
        activity,
        roomConfigAPI,
        presenter,
        viewModelStoreOwner,
        sendScene,
        sendGiftSuccessCallback,
        giftScene,
        additionalParametersProvider
    ).also {
        // The listener is set once on the panel, so every dismiss is reported through
        // panelCloseListener, not only the first.
        it.setOnDismissListener { panelCloseListener() }
        giftPanelDialog = it
    }

    /** A gift of this screen's backpack was sent (the panel tags it with its context): the backpack is fetched again. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onSendBagGift(event: `in`.lanrelin.liveher.event.SendBagGiftEvent) {
        // Only events carrying this activity's hash count, so a backpack send from another
        // screen's panel does not refresh this one. Unlike initGiftPanel, this call passes true.
        if (event.hash == activity.hashCode()) presenter.fetchGiftListv2(roomConfigAPI.roomId, true)
    }

    // Fetches the gift list and the jackpot ahead of the first show. Their answers come back
    // through the GiftAnimUIIface methods below.
    override fun initGiftPanel() {
        presenter.fetchGiftListv2(roomConfigAPI.roomId)
        presenter.fetchLuckyGiftJackpot()
    }

    override fun showGiftPanel(
        sendPeople: MutableList<SendPeopleBean>,
        isSingle: Boolean,
        onlineUserCount: Boolean,
        defSelectedGiftId: Int
    ) {
        // A finishing or destroyed activity cannot host the dialog, so the call is dropped and no
        // panel is built.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog().show(sendPeople, isSingle, onlineUserCount, defSelectedGiftId)
    }

    override fun showLuckyGiftBox(info: LuckyGiftRewardInfo) {
        // An empty reward list shows no popup at all.
        if (activity.isFinishing || activity.isDestroyed || info.rewardList.isEmpty()) return
        // aType 1 opens the newer popup; any other value, 0 included, opens the older one.
        if (info.aType == 1) {
            LuckyGiftRewardDialogV2(activity, info.rewardList).show()
        } else {
            LuckyGiftRewardDialog(activity, info.rewardList) {}.show()
        }
    }

    override fun updateJockpot(jackpot: Int) {
        // When shownPanel is null (the panel was never shown, or its binding is no longer valid),
        // the update is simply dropped.
        shownPanel?.updateJackpot(jackpot.toString())
    }

    override fun changeRoomStatus() {
        notiAnim.changeRoomStatus()
    }

    override fun replaceGift(targetGiftId: Int, giftId: Int, key: String) {
        shownPanel?.replaceGift(targetGiftId, giftId, key)
    }

    override fun handleVipEnter(bean: AnimBean) {
        notiAnim.showEnterNoti(bean)
    }

    override fun handleRecvGiftMsg(bean: AnimBean) {
        notiAnim.showGiftNoti(bean)
    }

    override fun showLoading(type: Int) {
        shownPanel?.showLoading(type)
    }

    // Loading type 1 (a send) maps to UI status 2. Type 0, and any other value, maps to 0.
    override fun hideLoading(type: Int) {
        // 2 ends the sending state, 0 the list loading.
        shownPanel?.updateUIStatus(if (type == 1) 2 else 0)
    }

    override fun fetchedData(isRefresh: Boolean, response: GiftListV2Response) {
        // This uses dialog() rather than shownPanel, so the first list answer builds the panel if
        // needed and its data is ready before the first show. isRefresh is not read here.
        dialog().fetchGiftListDatav2(response)
        shownPanel?.updateUIStatus(0)
    }

    override fun updateBagResponse(response: GiftListV2Response) {
        shownPanel?.updateBag(response)
    }

    override fun fetchGiftListError(isUpdateBag: Boolean, msg: String?) {
        // A failed backpack refresh leaves the panel unchanged; only a failed main list load sets
        // status 1.
        if (!isUpdateBag) shownPanel?.updateUIStatus(1)
    }

    override fun giftSendResponse(backpack: Int, giftId: Int, response: GiftSendResponse, isCurrentSend: Boolean) {
        // Status 2 is set before the code is checked, so the sending state also ends when the send
        // failed.
        shownPanel?.updateUIStatus(2)
        // Any nonzero code stops here: no balance update, no EventBus post and no animation. An
        // empty message gives no toast either.
        if (response.code != 0) {
            if (response.msg.isNotEmpty()) ToastUtil.showShortToast(response.msg)
            return
        }
        // On success the panel's diamond and coin labels take the balances returned with the send.
        shownPanel?.updateBlance(response.data.beans, response.data.coins)
        EventBus.getDefault().post(response)
        // the sender sees the gift's animation as the others do (they get it through push 2008)
        handleRecvGiftMsg(AnimBean().also { bean ->
            bean.g_gift_info = response.data.g_gift_info
            // The bean is filled from the send answer so that it plays through the same path as a
            // gift received from others.
            bean.g_sendInfo = response.data.g_sendInfo
            bean.g_recevInfo_list = response.data.g_recevInfo_list
            bean.send_type = response.data.send_type
            bean.setAllMic(response.data.isAllMic)
            bean.luckyGiftTimes = response.data.luckyGiftTimes
        })
    }

    override fun sendGiftError(msg: String?) {
        // Same end as a failed send code: the sending state ends, and a toast appears only when
        // there is a message.
        shownPanel?.updateUIStatus(2)
        if (!msg.isNullOrEmpty()) ToastUtil.showShortToast(msg)
    }

    // Balance checks update the same two labels as a successful send.
    override fun blancecheckResponse(response: GiftPanelBlanceCheckResponse) {
        shownPanel?.updateBlance(response.data.beans, response.data.coins)
    }

    override fun luckyGiftJackpotResponse(jackpot: Int) {
        shownPanel?.updateJackpot(jackpot.toString())
    }

    override fun levelBadgeBanner(data: GiftBadgeBean) {
        shownPanel?.levelBadgeBanner(data)
    }
}
