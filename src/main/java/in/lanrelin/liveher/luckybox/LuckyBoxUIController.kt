/*
 * Runs the lucky-box feature of a room. It keeps two queues of received boxes: diamond boxes
 * (box_type 0) and gift boxes (any other type). It plays their claim animations and passes sends
 * and claims to a presenter, whose results come back through the LuckyBoxIterIfce callbacks. Boxes
 * join a queue from a server check or from an incoming push. They leave when claimed from the
 * head, when a close button clears the queue, or when a once-per-second loop finds their end_time
 * has passed. The context must be a LifecycleOwner, and its destruction stops the loop, the
 * animations and the presenter.
 */
package `in`.lanrelin.liveher.luckybox

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.luckybox.dialog.LuckyBoxEmptyDilaog
import `in`.lanrelin.liveher.luckybox.dialog.LuckyBoxResultDilaog
import `in`.lanrelin.liveher.luckybox.dialog.RoomBoxDialog
import `in`.lanrelin.liveher.luckybox.event.LuckyBoxSendEvent
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxAnimClickListener
import `in`.lanrelin.liveher.luckybox.listeners.LuckyBoxSendListener
import `in`.lanrelin.liveher.luckybox.model.BalanceResponse
import `in`.lanrelin.liveher.luckybox.model.BoxData
import `in`.lanrelin.liveher.luckybox.model.CheckLuckyBoxResponse
import `in`.lanrelin.liveher.luckybox.model.GiftBoxSendRequest
import `in`.lanrelin.liveher.luckybox.model.GiftBoxSendResponse
import `in`.lanrelin.liveher.luckybox.model.GiftInfo
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReceviceResponse
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxReviceBean
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxSendRequest
import `in`.lanrelin.liveher.luckybox.model.LuckyBoxSendResponse
import `in`.lanrelin.liveher.luckybox.presenter.LuckyBoxPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.tycoon.VIPResManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The name, head and room id are passed as lambdas, so each request reads the current value.
 * rootView must already have a ViewGroup parent, because the claim animations are attached to that
 * parent.
 */
class LuckyBoxUIController(
    val context: Context,
    rootView: ViewGroup,
    val mRoomId: () -> String,
    val mMyName: () -> String,
    val mMyHead: () -> String,
) : LuckyBoxUIControllerAPI, LuckyBoxIterIfce {

    /**
     * Last coordinates given to count and returned by xy; both are 0 until count is first called.
     */
    private var x: Float = 0f
    private var y: Float = 0f
    private var sendLuckyBoxDialog: RoomBoxDialog? = null
    /**
     * Created on first use, with this controller as the target of its callbacks.
     */
    private val presenter: LuckyBoxPresenter by lazy {
        LuckyBoxPresenter(mRoomId, this)
    }
    /**
     * Pending diamond boxes; the claim button always takes index 0.
     */
    private val luckyBoxs = mutableListOf<LuckyBoxReviceBean>()
    private lateinit var luckyBoxAnim: LuckyBoxAnim

    /**
     * Pending gift boxes, handled the same way as luckyBoxs by their own animation and buttons.
     */
    private val giftBoxs = mutableListOf<LuckyBoxReviceBean>()
    private lateinit var giftBoxAnim: LuckyBoxAnim

    private lateinit var luckyBoxReviceAnim: LuckyBoxReviceAnim
    private var boxTimeOutJob: Job? = null

    /**
     * Both claim animations are built before luckyBoxReviceAnim, which takes them cast to their
     * concrete types; the casts hold because they are created just above.
     */
    init {
        (context as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                closeLuckyBox()
            }
        })
        luckyBoxAnim = LuckyBoxAnimImpl(
            context,
            rootView.parent as ViewGroup,
            object : LuckyBoxAnimClickListener {
                override fun onClick(id: Int) {
                    when (id) {
                        R.id.imgLuckyboxClaimClose -> {
                            luckyBoxs.clear()
                        }
                        R.id.imgLuckyboxClaimBox -> {
                            // With one box left, the animation is ended before that box is
                            // claimed, so the view closes once the queue is empty. With three
                            // queued, the animation stays and the claim leaves two.
                            if (luckyBoxs.size <= 1) {
                                luckyBoxAnim.end()
                            }
                            // getOrNull keeps a tap from failing when the timeout loop has already
                            // emptied the queue.
                            luckyBoxs.getOrNull(0)?.let {
                                presenter.claimLuckyBox(it)
                                luckyBoxs.remove(it)
                            }
                        }
                    }
                }
            }
        )
        // 礼品盒动画
        giftBoxAnim = LuckyBoxGiftAnimImpl(
            context,
            rootView.parent as ViewGroup,
            object : LuckyBoxAnimClickListener {
                override fun onClick(id: Int) {
                    when (id) {
                        R.id.imgLuckyboxClaimCloseGift -> {
                            giftBoxs.clear()
                        }
                        R.id.imgLuckyboxClaimBoxGift -> {
                            if (giftBoxs.size <= 1) {
                                giftBoxAnim.end()
                            }
                            // Same head-first claim as for diamond boxes, but sent through
                            // claimGiftBox.
                            giftBoxs.getOrNull(0)?.let {
                                presenter.claimGiftBox(it)
                                giftBoxs.remove(it)
                            }
                        }
                    }
                }
            }
        )
        luckyBoxReviceAnim = LuckyBoxReviceAnimImpl(
            context,
            mRoomId,
            rootView,
            luckyBoxAnim as LuckyBoxAnimImpl,
            giftBoxAnim as LuckyBoxGiftAnimImpl,
        )
        // Every second, drop expired boxes and hide the animations once no box is left
        boxTimeOutJob = (context as LifecycleOwner).lifecycleScope.launch {
            // Runs until the lifecycle scope is cancelled or closeLuckyBox cancels boxTimeOutJob.
            while (true) {
                delay(1000)
                var currentTime = System.currentTimeMillis()
                // Walking backwards keeps removeAt from shifting indexes not yet checked. end_time
                // is in seconds and is scaled to milliseconds, so end_time 100 expires once the
                // clock passes 100000 ms.
                for (i in (luckyBoxs.size - 1) downTo 0) {
                    if (currentTime > luckyBoxs[i].end_time.toLong() * 1000) {
                        luckyBoxs.removeAt(i)
                    }
                }
                // end() is called on every tick while the queue stays empty, not only when it
                // first becomes empty.
                if (luckyBoxs.size == 0) {
                    luckyBoxAnim.end()
                }
                for (i in (giftBoxs.size - 1) downTo 0) {
                    if (currentTime > giftBoxs[i].end_time.toLong() * 1000) {
                        giftBoxs.removeAt(i)
                    }
                }
                if (giftBoxs.size == 0) {
                    giftBoxAnim.end()
                }
            }
        }
    }

    /**
     * Stores data so the no-argument overload can reopen the dialog. The balance is requested
     * after the dialog exists, so checkBalanceResponse has a dialog to fill.
     */
    override fun showSendLuckBoxDialog(data: BoxData) {
        mData = data
        val dialog = RoomBoxDialog(context, mRoomId(), data, object : LuckyBoxSendListener {
            override fun onGiftSend(gift: GiftInfo, bless: String) {
                var req = GiftBoxSendRequest().apply {
                    room_id = mRoomId()
                    msg = bless
                    box_type = gift.box_type
                }
                // These events are counted when the request is sent, before any server reply.
                Count.getInstance()
                    .onEvent("send_giftsbox" + "_" + req.box_type + "_success")
                Count.getInstance().onEvent("send_giftsbox" + "_success" + "_total")
                presenter.sendGiftBox(req, GiftBoxSendCallback(gift))
                sendLuckyBoxDialog?.dismiss()
            }

            override fun onDiamondSend(diamond: Int, number: Int, bless: String) {
                presenter.sendLuckyBox(
                    LuckyBoxSendRequest().apply {
                        money = diamond
                        num = number
                        msg = bless
                        room_id = mRoomId()
                    }, LuckyBoxSendCallback()
                )
                sendLuckyBoxDialog?.dismiss()
            }

        })
        dialog.show()
        // Stored after show, so the listener's dismiss calls and later balance results refer to
        // this dialog.
        this.sendLuckyBoxDialog = dialog
        presenter.checkBalance()
    }

    override fun getBoxDialog(): RoomBoxDialog? {
        return sendLuckyBoxDialog
    }

    override fun checkLuckyBox() {
        presenter.checkLuckyBox()
    }

    /**
     * Only msg is shown; the throwable and stat model are ignored.
     */
    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        toastShort(msg)
    }

    /**
     * A receive event is counted for every claim reply. Code 0 then shows the result dialog with
     * response.data, and any other code shows the empty-box dialog.
     */
    override fun claimLuckyBoxResponse(
        bean: LuckyBoxReviceBean,
        response: LuckyBoxReceviceResponse,
    ) {
        if (bean.box_type == 0) {
            Count.getInstance().onEvent("receive_diamondsbox_total")
        } else {
            Count.getInstance().onEvent("receive_giftsbox_total")
        }
        if (response.code == 0) {
            LuckyBoxResultDilaog(context, bean, response.data).show()
            if (bean.box_type == 0) {
                Count.getInstance().onEvent("receive_diamondsbox_success")
            } else {
                Count.getInstance().onEvent("receive_giftsbox_success")
            }
        } else {
            LuckyBoxEmptyDilaog(context, bean).show()
            if (bean.box_type == 0) {
                Count.getInstance().onEvent("receive_diamondsbox_empty_success")
            } else {
                Count.getInstance().onEvent("receive_giftsbox_empty_success")
            }
        }
    }

    /**
     * After a diamond box is sent, a LuckyBoxSendEvent with type 0 and the new box_id is posted. A
     * receive animation for the sender's own box is then played, built from the current head, name
     * and VIP level.
     */
    override fun sendLuckyBoxResponse(msg: String, response: LuckyBoxSendResponse) {
        sendLuckyBoxDialog?.dismiss()
        EventBus.getDefault().post(
            LuckyBoxSendEvent(
                msg, response.data.beans, 0, response.data.box_id
            )
        )
        luckyBoxReviceAnim.show(
            LuckyBoxReviceBean(
                null,
                mMyHead(),
                VIPResManager.getInstance().getName(mMyName())!!,
                null,
                mRoomId(),
                false,
                VIPResManager.getInstance().getVip(mMyName()),
                box_type = 0,
            )
        )
    }

    /**
     * Same flow as sendLuckyBoxResponse, but the event and the animated box carry type 1.
     */
    override fun sendGiftBoxSendResponse(msg: String, response: GiftBoxSendResponse) {
        sendLuckyBoxDialog?.dismiss()
        EventBus.getDefault().post(
            LuckyBoxSendEvent(
                msg, response.data.beans, 1, response.data.box_id
            )
        )
        luckyBoxReviceAnim.show(
            LuckyBoxReviceBean(
                null,
                mMyHead(),
                VIPResManager.getInstance().getName(mMyName())!!,
                null,
                mRoomId(),
                false,
                VIPResManager.getInstance().getVip(mMyName()),
                box_type = 1,
            )
        )
    }

    /**
     * Returns a new array each call, holding the values last stored by count.
     */
    override fun xy(): FloatArray {
        return floatArrayOf(x, y)
    }

    /**
     * If no dialog has been shown yet, the balance is dropped.
     */
    override fun checkBalanceResponse(result: BalanceResponse) {
        sendLuckyBoxDialog?.setData(result)
    }

    /**
     * A non-empty server list replaces the whole local queue and shows its animation. An empty
     * list leaves the queue and animation as they were. isRefresh is not used.
     */
    override fun fetchedData(
        isRefresh: Boolean, result: CheckLuckyBoxResponse,
    ) {
        result.data.list.takeIf { it.isNotEmpty() }?.let {
            luckyBoxs.clear()
            luckyBoxs.addAll(it)
            luckyBoxAnim.show()
        }
        result.data.gift_box_list.takeIf { it.isNotEmpty() }?.let {
            giftBoxs.clear()
            giftBoxs.addAll(it)
            giftBoxAnim.show()
        }
    }

    /**
     * A pushed box is appended to the queue for its box_type and plays the receive animation. The
     * claim animation is not shown here.
     */
    override fun reviceLuckyBox(bean: LuckyBoxReviceBean) {
        if (bean.box_type == 0) {
            luckyBoxs.add(bean)
        } else {
            giftBoxs.add(bean)
        }
        luckyBoxReviceAnim.show(bean)
    }

    /**
     * Big boxes are animated but never queued, so the claim buttons cannot reach them.
     */
    override fun reviceBigBox(bean: LuckyBoxReviceBean) {
        luckyBoxReviceAnim.show(bean)
    }

    /**
     * Called only from onDestroy. It stops the timeout loop as well as the animations, and
     * destroys the presenter.
     */
    private fun closeLuckyBox() {
        boxTimeOutJob?.cancel()
        luckyBoxReviceAnim.cancel()
        luckyBoxAnim.end()
        giftBoxAnim.end()
        presenter.onDestroy()
    }

    /**
     * Unlike closeLuckyBox, this keeps the timeout loop running, leaves both queues as they are,
     * and calls presenter.clear instead of onDestroy.
     */
    override fun clearLuckybox() {
        luckyBoxReviceAnim.cancel()
        luckyBoxAnim.end()
        giftBoxAnim.end()
        presenter.clear()
    }

    /**
     * Stores the coordinates that xy later returns.
     */
    override fun count(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    /**
     * Loading callbacks do nothing in this controller.
     */
    override fun showLoading(type: Int) {

    }

    override fun hideLoading() {

    }

    /**
     * Last BoxData passed to showSendLuckBoxDialog; null until the dialog is first opened.
     */
    private var mData: BoxData? = null
    /**
     * Reopens the dialog with the last data, or does nothing if it was never opened.
     */
    override fun showSendLuckBoxDialog() {
        mData?.let {
            showSendLuckBoxDialog(it)
        }
    }
}
