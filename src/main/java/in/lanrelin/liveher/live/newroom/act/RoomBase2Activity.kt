/*
 * Base of the voice room screen. It inflates the room layout, holds the room's view model and the
 * adapters of the public screen, the online users and the activity icons, joins the room from the
 * intent, and starts the collectors of this package that keep the layout in step with the room's
 * state. Long-link pushes arrive through the view model's RoomUiChangeCallback, which it hands to
 * RoomBizV2 while it is shown; changes from outside the room (settings, dialogs) arrive through
 * RoomBizV2's UI change flow and adoptKeyUpdateUi. Leaving goes through tryLeaveRoom and
 * quitRoom. Subclasses add the keyboard, the gifts and the games.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.controller.ReturnLastRoomController
import `in`.lanrelin.liveher.databinding.LayoutRoomBaseBinding
import `in`.lanrelin.liveher.databinding.LayoutRoomBottomFucNewBinding
import `in`.lanrelin.liveher.databinding.LayoutRoomViewTopInfoBinding
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.gift_anim.GiftAnimUIController
import `in`.lanrelin.liveher.gift_anim.RoomConfigAPI
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerAPI
import `in`.lanrelin.liveher.gift_anim.GiftPanelViewModel
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.adapter.ActivityIconAdapter
import `in`.lanrelin.liveher.live.adapter.RoomMessageAdapter
import `in`.lanrelin.liveher.live.newroom.RoomViewModel
import `in`.lanrelin.liveher.live.newroom.TruthViewModelExt
import `in`.lanrelin.liveher.live.newroom.adapter.RoomOnlieUserHolder
import `in`.lanrelin.liveher.live.newroom.dialog.OnlineUserDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomUserInfoCardDialog
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.live.RoomMicInfoBean
import `in`.lanrelin.liveher.model.live.RoomOnlineUserBean
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.viewmodel.TruthGameViewModel
import `in`.lanrelin.liveher.viewmodel.RoomDialogViewModel
import `in`.lanrelin.liveher.live.newroom.view.BaseLiveView
import `in`.lanrelin.liveher.widget.dialog.RoomPasswordDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class RoomBase2Activity : BaseViewBindingActivity<LayoutRoomBaseBinding>() {

    val tag: String = "RoomBase2Activity"

    val viewModel: RoomViewModel by viewModels()

    /** the room dialogs shared by the screen (vote, dice, first recharge) */
    val mRoomDialogViewModel: RoomDialogViewModel by viewModels()

    val mGiftPanelViewModel: GiftPanelViewModel by viewModels()

    /** the room's likes, shared with RoomLikeRankDialog */
    val mRoomLikeViewModel: `in`.lanrelin.liveher.ui.viewmodel.RoomLikeViewModel by viewModels()

    val mTruthGameViewModel: TruthGameViewModel
        get() = TruthViewModelExt.truthGameViewModel

    val topFunBinding: LayoutRoomViewTopInfoBinding
        get() = binding.llRoomTopviewRoot

    val bottomFunBinding: LayoutRoomBottomFucNewBinding
        get() = binding.includeBottomFuc

    /** the room as last joined; an empty room until the join answers */
    val currentInfo: RoomInfoV2
        get() = RoomBizV2.instance.mRoomInfo ?: RoomInfoV2()

    val giftAnimUIControllerAPI: GiftAnimUIControllerAPI by lazy {
        GiftAnimUIController(this, binding.rlContent, roomConfigApi, { onGiftPanelClose() }, this, 2)
    }

    private val roomConfigApi = object : RoomConfigAPI {
        override fun getSendAid(): String = ""
        override fun getRoomId(): String = viewModel.uiStateFlow.value.mRoomId
        override fun getRoomRid(): RidData = currentInfo.roomOwner.ridData
        override fun location(aid: String, size: Int): IntArray {
            val out = IntArray(2)
            val view = binding.layoutRoomViewMic.getViewLiveByAid(aid)
            if (view != null) {
                view.getHeadView().getLocationInWindow(out)
                out[0] += view.getHeadView().measuredWidth / 2 - size
                out[1] += view.getHeadView().measuredHeight / 2 - size
                return out
            }
            topFunBinding.txtRoomUserNum.getLocationInWindow(out)
            out[0] += topFunBinding.txtRoomUserNum.measuredWidth / 2 - size
            out[1] += topFunBinding.txtRoomUserNum.measuredHeight / 2 - size
            return out
        }

        /** The user's own gifts start from the bottom middle, others' from the sender's seat. */
        override fun sendLocation(send_aid: String, size: Int): IntArray {
            if (send_aid == RoomBizV2.instance.myUid) {
                val dm = resources.displayMetrics
                return intArrayOf(dm.widthPixels / 2 - size, dm.heightPixels + size)
            }
            return location(send_aid, size)
        }

        override fun micSize(aid: String): IntArray {
            val view = binding.layoutRoomViewMic.getViewLiveByAid(aid)
            if (view != null) return intArrayOf(view.getHeadView().measuredWidth, view.getHeadView().measuredHeight)
            val px = (40 * resources.displayMetrics.density).toInt()
            return intArrayOf(px, px)
        }

        override fun getMicAllAids(from_aid: String): MutableList<String> =
            binding.layoutRoomViewMic.getMicAllAids(from_aid).toMutableList()
    }

    lateinit var mRoomMsgAdapter: RoomMessageAdapter
    lateinit var activityIconAdapter: ActivityIconAdapter
    lateinit var onlieUserAdapter: RecyclerArrayAdapter<RoomOnlineUserBean>
    lateinit var gatherAdapter: RecyclerArrayAdapter<`in`.lanrelin.liveher.room_broadcast.model.GatherInfo>

    /** online users: the owner first, then by contribution rank, then by vip */
    val mComparator = Comparator<RoomOnlineUserBean> { a, b ->
        val ownerId = currentInfo.roomOwner.aid
        when {
            a.aid == ownerId && b.aid != ownerId -> -1
            b.aid == ownerId && a.aid != ownerId -> 1
            else -> {
                val ra = a.contributionRankData.rank.takeIf { it > 0 } ?: Int.MAX_VALUE
                val rb = b.contributionRankData.rank.takeIf { it > 0 } ?: Int.MAX_VALUE
                if (ra != rb) ra.compareTo(rb) else b.vip_level.compareTo(a.vip_level)
            }
        }
    }

    val mLifecycleTaskController by lazy { LifecycleTaskController(this) }

    val mReturnLastRoomController by lazy {
        ReturnLastRoomController(binding.mReturnLastLayout) { CommonApplication.getInstance().appViewModel.mRoomLastId }
    }

    /** messages waiting for the public screen, added one after another */
    val mdelayRoomMessages = ArrayList<ZegoRoomMessage>()
    private var mIsDelayAddRoomMsging = false

    var pwdDialog: RoomPasswordDialog? = null
    var onlineUserDialog: OnlineUserDialog? = null

    /** the loading dialog of the running request, null when none is shown */
    var loading: `in`.lanrelin.liveher.widget.dialog.LoadingDialog? = null

    /** the url of the request the loading dialog waits for */
    var reqTag: String = ""

    /** the screen was opened again with a new intent (another room) */
    var mNewIntent: Boolean = false

    /** the seat the mic guide points at, -1 when none is shown */
    var micGuideIndex: Int = -1
    val micGuideViews = ArrayList<View>()

    private val disposables = CompositeDisposable()

    /** the banners of broadcasts, one after another over the room */
    private val broadcastController by lazy {
        `in`.lanrelin.liveher.room_broadcast.RoomBroadcastAnimController(this, binding.frameBroadcastAnimRoot)
    }

    val thisActivity: RoomBase2Activity
        get() = this

    override fun onCreateViewBinding(): LayoutRoomBaseBinding = LayoutRoomBaseBinding.inflate(layoutInflater)

    override fun autoPadding(): Boolean = false

    override fun isLightMode(): Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        initMsgLayout()
        initOnlineUsers()
        initActivityIcons()
        initGatherList()
        initTopBar()
        registerRoomPushes()
        lifecycleScope.collectUiState()
        joinRoomFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val roomId = intent.getStringExtra("roomId") ?: return
        if (roomId != viewModel.uiStateFlow.value.mRoomId) {
            mNewIntent = true
            clearRoom()
            joinRoomFromIntent(intent)
        }
    }

    private fun joinRoomFromIntent(intent: Intent?) {
        // A room just created (CreateRoomDialog) comes as its RoomInfoV2 under "joinRoomInfo".
        val roomId = intent?.getStringExtra("roomId").orEmpty()
            .ifEmpty { (intent?.getSerializableExtra("joinRoomInfo") as? RoomInfoV2)?.roomConfig?.roomId.orEmpty() }
        if (roomId.isEmpty()) {
            finish()
            return
        }
        RoomBizV2.instance.mRoomUiChangeCallback = viewModel.mRoomUiChangeCallback
        if (roomId == RoomBizV2.instance.roomID && RoomBizV2.instance.mRoomInfo != null) {
            // back to a kept room: the session still holds it
            viewModel.initRoom(RoomBizV2.instance.mRoomInfo!!)
            firstJoinRoom()
        } else {
            viewModel.joinRoom(roomId)
        }
    }

    override fun isBindingInitSuccess(): Boolean = !isFinishing && !isDestroyed && ::mRoomMsgAdapter.isInitialized

    private fun initMsgLayout() {
        binding.listMessage.apply {
            itemAnimator = null
            isVerticalScrollBarEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // the list follows new messages only while it is at its end
                    val atEnd = !recyclerView.canScrollVertically(1)
                    RoomBizV2.instance.setMsgAutoScroll(atEnd)
                    if (atEnd) binding.txtNewMsg.visibility = View.GONE
                }
            })
        }
        val adapter = RoomMessageAdapter(this)
        adapter.setMaxItemCount(100)
        mRoomMsgAdapter = adapter
        binding.listMessage.adapter = adapter
        binding.txtNewMsg.setOnClickListener {
            binding.txtNewMsg.visibility = View.GONE
            RoomBizV2.instance.setMsgAutoScroll(true)
            binding.listMessage.scrollToPosition(mRoomMsgAdapter.count - 1 + mRoomMsgAdapter.headerCount)
        }
    }

    private fun initOnlineUsers() {
        onlieUserAdapter = object : RecyclerArrayAdapter<RoomOnlineUserBean>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                RoomOnlieUserHolder(parent, this@RoomBase2Activity)
        }
        topFunBinding.roomUserList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        topFunBinding.roomUserList.adapter = onlieUserAdapter
        onlieUserAdapter.setOnItemClickListener { position ->
            onlieUserAdapter.allData.getOrNull(position)?.let { bean ->
                val user = RoomUserBean()
                user.aid = bean.aid
                user.head = bean.head
                user.name_v2 = bean.name
                showUserInfoCard(user)
            }
        }
    }

    /**
     * The top bar: the room's name opens its profile, the people count the online users, the
     * settings icon the settings page, and the follow button follows the room.
     */
    private fun initTopBar() {
        topFunBinding.vieweHeadInfo.setOnClickListener {
            `in`.lanrelin.liveher.live.newroom.dialog.RoomInfoV2Dialog.newInstance(viewModel.uiStateFlow.value.mRoomId, 0)
                .show(supportFragmentManager)
        }
        topFunBinding.txtRoomUserNum.setOnClickListener {
            OnlineUserDialog().also { onlineUserDialog = it }.show(supportFragmentManager)
        }
        topFunBinding.imgRoomTopSetting.setOnClickListener { showRoomSetting() }
        topFunBinding.txtRoomFollow.setOnClickListener { viewModel.unOrFollowRoom(1) }
        topFunBinding.imgRoomShare.setOnClickListener { shareRoom() }
        // a run of double taps on the like view likes the room once it ends, its count at once
        binding.mLikeView.setOnDoubleClickListener(object : `in`.lanrelin.liveher.listeners.DoubleClickListener {
            override fun likeStart() {}
            override fun onDoubleClick(x: Float, y: Float, count: Int) {}
            override fun likeEnd(count: Int) = mRoomLikeViewModel.like(count) {}
        })
        // the close button: minimise (the room stays) or exit, as QuitOptionClick tells them apart
        topFunBinding.imgRoomClose.setOnClickListener {
            val quit = QuitOptionClick(this)
            `in`.lanrelin.liveher.live.newroom.dialog.RoomCloseTipsDialog(this) { id ->
                quit(if (id == R.id.img_mini) R.id.im_tijie else R.id.im_close)
            }.show()
        }
        initContributionList()
    }

    private fun initActivityIcons() {
        activityIconAdapter = ActivityIconAdapter(this)
        binding.listActivityIcon.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.listActivityIcon.adapter = activityIconAdapter
        activityIconAdapter.setOnItemClickListener { position ->
            activityIconAdapter.allData.getOrNull(position)?.let { onActivityIconClick(it) }
        }
    }

    /** Friends' gatherings over the bottom bar (GatherBroadcastHolder rows; a tap enters the friend's room). */
    private fun initGatherList() {
        gatherAdapter = object : RecyclerArrayAdapter<`in`.lanrelin.liveher.room_broadcast.model.GatherInfo>(this) {
            override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
                `in`.lanrelin.liveher.room_broadcast.holder.GatherBroadcastHolder(
                    layoutInflater.inflate(`in`.lanrelin.liveher.room_broadcast.R.layout.room_gather_view, parent, false), this@RoomBase2Activity
                )
        }
        binding.mGatherContainer.layoutManager = LinearLayoutManager(this)
        binding.mGatherContainer.adapter = gatherAdapter
    }

    /** An icon of the activity column was tapped: the rocket's opens the rocket, the events' the room's events (other icons answer taps in their holders). */
    open fun onActivityIconClick(icon: `in`.lanrelin.liveher.model.RoomActivityIconBean) {
        if (icon is RoomRocketV2IconBean) fetchRocketInfo(true)
        if (icon is `in`.lanrelin.liveher.model.response.RoomEventNumBean) `in`.lanrelin.liveher.widget.dialog.RoomEventDialog().show(supportFragmentManager, "roomEvent")
    }

    /** The number of the room's events changed (2212): the events icon shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEventNumChange(data: com.qualebex.proto.BrarimexProtoRoom.RoomEventNumChangeMessage) {
        val icon = activityIconAdapter.allData.firstOrNull { it is `in`.lanrelin.liveher.model.response.RoomEventNumBean } as? `in`.lanrelin.liveher.model.response.RoomEventNumBean
        if (icon == null) activityIconAdapter.add(`in`.lanrelin.liveher.model.response.RoomEventNumBean(data.roomEventNum))
        else activityIconAdapter.notifyItemChanged(activityIconAdapter.allData.indexOf(icon.apply { num = data.roomEventNum }))
    }

    /** Replaces the top bar's online users, each with its contribution rank. */
    fun refreshOnLineUserList(list: MutableList<RoomOnlineUserBean>) {
        list.forEach { it.contributionRankData = RoomBizV2.instance.findContributionDataByUid(it.aid) }
        val sorted = list.sortedWith(mComparator)
        onlieUserAdapter.clear()
        onlieUserAdapter.addAll(sorted)
    }

    /**
     * Starts the collectors of the room's state, each in its own coroutine of this screen's
     * lifecycle.
     */
    protected open fun CoroutineScope.collectUiState() {
        val flow = viewModel.uiStateFlow
        launch { viewModel.singleEventFlow.collect(RoomSingleEventCollector(this@RoomBase2Activity)) }
        launch { viewModel.mRoomBroadcastFlow.collect { broadcastController.show(it) } }
        launch { viewModel.mGatherFlow.collect { gatherAdapter.add(it) } }
        launch { collectUiChange(RoomBizV2.instance.mUiChangeFlow) }
        launch { collectBottomInput(flow) }
        launch { collectBtnPicEnabled(flow) }
        launch { collectHeaderImage(flow) }
        launch { collectLockVisibility(flow) }
        launch { collectRoomEvent(flow) }
        launch { collectRoomLevel(flow) }
        launch { collectContributionState(flow) }
        launch { collectGiftPanelState(flow) }
        launch { collectMicChangeState(flow) }
        launch { collectMicThemeState(flow) }
        launch { flow.mapNotNull { it.mRoomBgUrl }.distinctUntilChanged().collect(RoomBgCollector(this@RoomBase2Activity)) }
        launch { collectPwd(flow) }
        launch { collectStartLiveTime(flow) }
        launch { collectBackpackRed(flow) }
        launch { collectRoomConquer(flow) }
        launch { collectApplyForSeat(flow) }
        launch { collectEmceeNickname(flow) }
        launch { collectBottomFunVisibility(flow, this@RoomBase2Activity) }
        launch { collectClearPublicMsg(flow, this@RoomBase2Activity) }
        launch { collectGiftAnim(flow, this@RoomBase2Activity) }
        launch { collectJoinOnReady(flow, this@RoomBase2Activity) }
        launch { collectLoading(flow, this@RoomBase2Activity) }
        launch { collectMemberFee(flow, this@RoomBase2Activity) }
        launch { collectMicIcon(flow, this@RoomBase2Activity) }
        launch { collectMicLoading(flow, this@RoomBase2Activity) }
        launch { collectMuteState(flow, this@RoomBase2Activity) }
        launch { collectRoomMessages(flow, this@RoomBase2Activity) }
        launch { collectRoomState(flow) }
        launch { collectShareButton(flow, this@RoomBase2Activity) }
        launch { collectUserRole(this@RoomBase2Activity, flow) }
        launch { collectRoomRid(this@RoomBase2Activity, flow) }
        launch { collectRoomContributions(this@RoomBase2Activity, flow) }
        launch { collectOnlineUserChange(this@RoomBase2Activity, flow) }
        launch { collectOnlineUserList(this@RoomBase2Activity, flow) }
        launch { collectGameSwitch(flow) }
        launch { collectMicApplyState(viewModel.mApplyMicChangeFlow, this@RoomBase2Activity) }
        launch { flow.collectRoomJoinComplete(this@RoomBase2Activity) }
        launch { flow.collectKickOutBan(this@RoomBase2Activity) }
        launch { flow.collectReturnLastRoom(this@RoomBase2Activity) }
        launch { flow.mapNotNull { it.roomLeave }.distinctUntilChanged().collect { viewModel.quitRoom(); RoomBase2ActivityLeaveRoomCallback(this@RoomBase2Activity, it)(true) } }
        (this@RoomBase2Activity as? RoomGame2Activity)?.let { launch { VoteCheckCollectCoroutine(flow, it).run() } }
        launch { collectRocketIcon(viewModel.mRocketV2Flow) }
        launch { collectRocketAwards(viewModel.mRocketV2Flow) }
        launch { CollectRoomFollowNotNull(flow, this@RoomBase2Activity).run() }
        launch { CollectRoomFollowVisibility(flow, this@RoomBase2Activity).run() }
        launch { CollectRoomJoinMemberVisibility(flow, this@RoomBase2Activity).run() }
        launch {
            // an emoji sent on a seat, the user's own or another's from the long link
            flow.mapNotNull { it.mShowEmoji }.distinctUntilChanged()
                .collect { binding.layoutRoomViewMic.showEmoji(it.uid, it) }
        }
    }

    /** A change of the room that came from outside this screen. */
    open fun adoptKeyUpdateUi(key: String, value: Any) {
        when (key) {
            RoomBizV2.KEY_SHOW_USER_CARD -> (value as? RoomUserBean)?.let { showUserInfoCard(it) }
            RoomBizV2.KEY_ANNOUNCE_UPDATE -> (value as? String)?.let { announce ->
                val message = ZegoRoomMessage()
                message.messageType = 722
                message.content = announce
                viewModel.addRoomMessage(message)
            }
            RoomBizV2.KEY_SHOW_ROOM_SETTING -> showRoomSetting()
        }
    }

    /** The settings page of the room. */
    open fun showRoomSetting() {
        startActivity(Intent(this, `in`.lanrelin.liveher.ui.act.RoomSettingActivity::class.java).apply {
            putExtra("roomId", viewModel.uiStateFlow.value.mRoomId)
        })
    }

    /** The share panel of the room; a share that reached another app is told to the server. */
    open fun shareRoom() {
        val room = currentInfo
        val bean = `in`.lanrelin.liveher.model.ShareBean().apply {
            roomId = room.roomConfig.roomId
            roomName = room.roomConfig.roomName
            roomPic = room.roomConfig.roomHead
            roomRid = room.roomOwner.ridData.rid
            rideInfo = `in`.lanrelin.liveher.utils.GsonUtil.toJson(room.roomOwner.ridData)
        }
        `in`.lanrelin.liveher.live.share.RoomShareDialog(this, bean, `in`.lanrelin.liveher.live.share.RoomShareController()) {
            OKGoRequest(BaseParser(BaseResponse::class.java)).post(
                HttpUrls.SHARE_ROOM_SUCCESS, toJson { put("roomId", bean.roomId) }, null, null
            )
        }.show()
    }

    /** The room is joined: the views that need the room are set up. */
    open fun firstJoinRoom() {
        lifecycleScope.launch { responseFastJoin() }
        handleLoginRoomSuccess()
        viewModel.fetchOnlineNewUserList(true)
        viewModel.requestVoteData()
        fetchRocketInfo(false)
        fetchRoomBanners()
        joinRoomDataReady(null)
        showGiftGuideSend()
    }

    /** the gift guide over the room, null when none is shown */
    var mGiftGuideSendBinding: `in`.lanrelin.liveher.databinding.ViewRoomGiftGuideSendBinding? = null

    /**
     * Once a day for each account, a guide points at the gift button; a tap on it opens the gift
     * panel, and it goes by itself after three seconds.
     */
    open fun showGiftGuideSend() {
        if (mGiftGuideSendBinding != null || !`in`.lanrelin.liveher.utils.Rubbish.showRoomGiftGuideSend()) return
        val today = com.blankj.utilcode.util.TimeUtils.millis2String(System.currentTimeMillis(), "dd/MM/yyyy")
        com.blankj.utilcode.util.SPUtils.getInstance()
            .put("gift_guide_send_time" + CommonApplication.getInstance().myUid, today)
        val guide = `in`.lanrelin.liveher.databinding.ViewRoomGiftGuideSendBinding.inflate(layoutInflater, binding.mAdditionalLayout, false)
        binding.mAdditionalLayout.addView(guide.root)
        mGiftGuideSendBinding = guide
        val close = GiftGuideCloseClick(this, guide)
        guide.root.setOnClickListener { close(it) }
        lifecycleScope.launch {
            GiftGuideRemover(this@RoomBase2Activity, guide).run()
            if (mGiftGuideSendBinding === guide) mGiftGuideSendBinding = null
        }
    }

    /** The room's data arrived: the top bar shows it. */
    open fun joinRoomDataReady(info: RoomInfoV2?) {
        val room = info ?: currentInfo
        topFunBinding.txtPublishName.text = room.roomConfig.roomName
        topFunBinding.txtRoomUserNum.text = room.roomActor.totalActors.toString()
    }

    private val mEmojiViewModel: `in`.lanrelin.liveher.viewmodel.EmojiViewModel by viewModels()
    private var mEmojiReady = false

    /**
     * The emoji panel of the room, closed until the bottom bar opens it: a picked emoji goes to
     * the room, and the room's state shows it on the user's seat.
     */
    open fun initEmoji() {
        binding.emojiView.visibility = View.GONE
        if (mEmojiReady) return
        mEmojiReady = true
        binding.emojiView.initView(mEmojiViewModel, lifecycleScope, 4, currentInfo.roomVisitor.vip) { bean ->
            val emoji = `in`.lanrelin.liveher.model.Emoji(bean.icon, bean.iconFile, bean.name, "", bean.order, bean.cycles)
            // actionType 1 is the dice: the server rolls it for the room
            if (bean.actionType == 1) viewModel.fetchDice() else viewModel.sendEmoji(emoji, 0)
            binding.emojiView.visibility = View.GONE
        }
    }

    /** Shows the waiting messages one after another, 100 ms apart. */
    fun delayAddRoomMeessage() {
        if (mIsDelayAddRoomMsging) return
        lifecycleScope.launch {
            val message = mdelayRoomMessages.getOrNull(0) ?: return@launch
            mIsDelayAddRoomMsging = true
            mdelayRoomMessages.remove(message)
            mRoomMsgAdapter.add(message)
            if (RoomBizV2.instance.isMsgAutoScroll) {
                binding.listMessage.scrollToPosition(mRoomMsgAdapter.count - 1 + mRoomMsgAdapter.headerCount)
            } else {
                binding.txtNewMsg.visibility = View.VISIBLE
            }
            delay(100)
            mIsDelayAddRoomMsging = false
            delayAddRoomMeessage()
        }
    }

    /**
     * The card of a user in the room; sending a gift or @-ing from it closes the room's dialogs
     * first.
     */
    open fun showUserInfoCard(bean: RoomUserBean) {
        val aid = bean.aid ?: return
        if (aid.isEmpty()) return
        RoomUserInfoCardDialog.newInstanse(
            aid,
            onSendGiftClick = { lifecycleScope.launch { showUserInfoCardGift(this@RoomBase2Activity, bean) } },
            onAtClick = { lifecycleScope.launch { showUserInfoCardKeyboard(this@RoomBase2Activity, bean) } },
            isFreeMic = { currentInfo.roomConfig.privilege != 3 },
            mMicView = { binding.layoutRoomViewMic.getViewLiveByAid(aid) }
        ).show(supportFragmentManager, RoomUserInfoCardDialog::class.java.name)
    }

    /** Opens the gift panel for the users on the mics, with gift gid selected (0 none). */
    open fun showGiftPanel(gid: Int = 0) {}

    /** Opens the gift panel for one user. */
    open fun showGiftPanel(bean: RoomUserBean, gid: Int = 0) {}

    /** Opens the input bar, @-ing bean when one is given. */
    open fun showKeyboard(bean: RoomUserBean?) {}

    /** Sends a message to the room's public screen. */
    open fun sendRoomMsg(im: `in`.lanrelin.liveher.model.RoomIM) {}

    /** Starts the truth-or-dare game of the room's theme. */
    open fun startTruthGame() {}

    open fun removeMicGuide() {
        micGuideViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        micGuideViews.clear()
        micGuideIndex = -1
    }

    /** The truth-or-dare theme shows the players' seats in the game panel. */
    open fun truthGameUpdateMic(list: List<RoomMicInfoBean>) {
        mTruthGameViewModel.updateMic(list)
    }

    fun addDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Leaving the room: a user on a mic is asked first; then action runs (usually QuitRoomAction).
     */
    open fun tryLeaveRoom(action: () -> Unit) {
        if (RoomBizV2.instance.isPublishing) {
            TipCommonDialog(
                this,
                content = getString(R.string.room_leave_on_mic_tips),
                confirmText = getString(R.string.confirm),
                onConfirm = { action() }
            ).show()
        } else {
            action()
        }
    }

    /** Leaves the room for good and closes the screen. */
    open fun quitRoom() {
        viewModel.quitRoom()
        finish()
    }

    /** The screen forgets the room it showed (another room comes, or the room ended). */
    open fun clearRoom() {
        removeMicGuide()
        mdelayRoomMessages.clear()
        if (::mRoomMsgAdapter.isInitialized) mRoomMsgAdapter.clear()
        if (::onlieUserAdapter.isInitialized) onlieUserAdapter.clear()
        if (::activityIconAdapter.isInitialized) activityIconAdapter.clear()
        binding.layoutRoomViewMic.clear()
        viewModel.clearRoom()
    }


    // ------------------------------------------------------------------ seats

    /** A tap on a seat: a free seat is taken (or asked for), a taken one shows its user. */
    open fun onMicClick(view: BaseLiveView, isFirst: Boolean) {
        if (view.isFree || view.isLocked) {
            seatClick(view, false)
            return
        }
        val aid = view.aid
        if (!aid.isNullOrEmpty()) {
            val user = RoomUserBean()
            user.aid = aid
            user.name_v2 = view.name
            showUserInfoCard(user)
        }
    }

    /**
     * Takes the seat view shows: the owner and vice owners open a locked seat, everybody else
     * takes a free seat when the room's mics are free, or joins the mic queue.
     */
    open fun seatClick(view: BaseLiveView, fromGuide: Boolean) {
        if (view.isLocked) {
            if (RoomBizV2.instance.isOwnerOrVice) viewModel.unOrLockMic(2, view.index)
            return
        }
        if (RoomBizV2.instance.isMicOn(RoomBizV2.instance.myUid)) return
        if (currentInfo.roomConfig.privilege != 3 || RoomBizV2.instance.isOwnerOrViceOrAdmin) {
            upMicWithPermissions(onWhichMic = view.index)
        } else {
            applyForMic()
        }
    }

    private var pendingUpMic: Pair<Int, Int>? = null

    /**
     * Takes a mic once the microphone may be used: type names the game the mic is taken for
     * (0 none), onWhichMic the seat (-1 any free seat).
     */
    open fun upMicWithPermissions(type: Int = 0, onWhichMic: Int = -1) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.upMic(onWhichMic, 1, type)
        } else {
            pendingUpMic = type to onWhichMic
            androidx.core.app.ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), REQUEST_MIC)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_MIC) {
            val pending = pendingUpMic
            pendingUpMic = null
            if (pending != null && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                viewModel.upMic(pending.second, 1, pending.first)
            } else if (pending != null) {
                `in`.lanrelin.liveher.expansion.toastShort(R.string.room_mic_permission_needed)
            }
        }
    }

    /** An admin invited the user to seat index. */
    open fun inviteForMic(index: String) {
        upMicWithPermissions(onWhichMic = index.toIntOrNull() ?: -1)
    }

    /** Joins or leaves the queue for a mic. */
    open fun applyForMic() {
        viewModel.applyOrCancelMic()
    }

    /** The seats' theme changed: the seats are drawn again. */
    open fun changeRoomTheme() {
        val mic = viewModel.uiStateFlow.value.mRoomMic ?: return
        binding.layoutRoomViewMic.updateMic(mic.list, mic.ownerAid)
    }

    /** Opens the gift panel when the room is joined. */
    open fun tryShowGiftPanel() {
        if (RoomBizV2.instance.roomID.isNotEmpty()) showGiftPanel(0)
    }

    // ------------------------------------------------------------------ rocket

    /** a rocket launch animation is on screen */
    var mRocketV2AnimRunning: Boolean = false

    /**
     * The room rocket's progress from the server: the first answer puts the rocket's icon into the
     * activity column; with open, RoomRocketUpdater opens the rocket dialog and updates the icon.
     */
    open fun fetchRocketInfo(open: Boolean) {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().getRocketInfoV2(RoomBizV2.instance.roomID, { response ->
            if (!response.isSucceed() || isFinishing) return@getRocketInfoV2
            if (activityIconAdapter.allData.none { it is RoomRocketV2IconBean }) {
                activityIconAdapter.add(RoomRocketV2IconBean(response.data.nowRocketLevel, response.data.nowEnergyRate))
            }
            if (open) RoomRocketUpdater(response, this).run()
        }, null)
    }

    /** The room's activity banners from the server: one carousel in the activity column (RoomBannerIconHolder). */
    open fun fetchRoomBanners() {
        `in`.lanrelin.liveher.net.impl.RoomLiveAPIImpl().fetchRoomPlayList(RoomBizV2.instance.roomID, { response ->
            val banners = response.data.sidebarBannerList
            if (response.code != 0 || isFinishing || banners.isEmpty()) return@fetchRoomPlayList
            if (activityIconAdapter.allData.none { it is `in`.lanrelin.liveher.model.response.RoomBannerIconBean }) {
                activityIconAdapter.add(`in`.lanrelin.liveher.model.response.RoomBannerIconBean(banners))
            }
        }, null)
    }

    /** Shows the rocket launch when none is running and one is due. */
    open fun showRocketV2Anim() {
        if (mRocketV2AnimRunning) return
        val info = viewModel.mRocketV2Flow.value ?: return
        mRocketV2AnimRunning = true
        binding.mRocketV2Container.root.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(ROCKET_SHOW_MILLIS)
            hideRocketLaunchOnVideoDestroy(binding.mRocketV2Container, this@RoomBase2Activity)
            if (viewModel.mRocketV2Flow.value === info) viewModel.mRocketV2Flow.value = null
        }
    }

    protected open fun onGiftPanelClose() {}

    open fun handleLoginRoomSuccess() {}

    open fun handleRecvMessage(data: Any) {}

    override fun onEvent(baseEvent: BaseEvent) {
        Log.d(tag, "onEvent", "event:%s", baseEvent.javaClass.simpleName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSmallEvent(smallEvent: SmallEvent) {
    }

    /** A user tapped in a list over the room (e.g. the online users' search) shows the user's card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun openUserInfoCard(event: `in`.lanrelin.liveher.event.OpenInfoCardEvent) {
        showUserInfoCard(RoomUserBean().apply { aid = event.aid; head = event.head; name_v2 = event.name })
    }

    /** A "Hi" on a newcomer's row greets the newcomer in the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun welcomeEvent(event: `in`.lanrelin.liveher.model.WelcomeEvent) {
        if (event.aid.isNotEmpty()) viewModel.sendGreetMsg(event.aid, event.name)
    }

    /** A "take a seat" row of the public screen takes a free seat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun takeMicEvent(event: `in`.lanrelin.liveher.model.TakeMicEvent) = upMicWithPermissions()

    /** The welcome button of a newcomer's row sends the server's welcome words to the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun roomWelcomeMsg(msg: `in`.lanrelin.liveher.event.RoomWelcomeMsg) {
        val loading = `in`.lanrelin.liveher.widget.dialog.LoadingDialogFragment()
        loading.show(supportFragmentManager, "welcome")
        `in`.lanrelin.liveher.net.request.OKGoRequest(`in`.lanrelin.liveher.net.perser.BaseParser(`in`.lanrelin.liveher.model.response.WelcomeMsgResponse::class.java))
            .post3(`in`.lanrelin.liveher.http.HttpUrls.WELCOME_WORD, `in`.lanrelin.liveher.expansion.toJson { put("roomId", viewModel.uiStateFlow.value.mRoomId) },
                WelcomeMsgSender(loading, msg, this), { error: String -> loading.dismissAllowingStateLoss(); `in`.lanrelin.liveher.expansion.toastShort(error) })
    }

    override fun onResume() {
        super.onResume()
        RoomBizV2.instance.mRoomUiChangeCallback = viewModel.mRoomUiChangeCallback
    }

    override fun onDestroy() {
        disposables.clear()
        if (RoomBizV2.instance.mRoomUiChangeCallback === viewModel.mRoomUiChangeCallback && isFinishing
            && !RoomBizV2.instance.isRoomKeep
        ) {
            RoomBizV2.instance.mRoomUiChangeCallback = null
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // back keeps the room running in the background
        RoomBizV2.instance.roomKeepStoreConfig()
        viewModel.keep()
        super.onBackPressed()
    }

    companion object {
        private const val REQUEST_MIC = 1001
        private const val ROCKET_SHOW_MILLIS = 3000L
    }
}
