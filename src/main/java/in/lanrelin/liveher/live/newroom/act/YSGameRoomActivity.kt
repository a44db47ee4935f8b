/*
 * Runs a game voice room. On start it joins a room through a GameRoomViewModel taken from
 * YSGameViewModelExt. It then hosts a web game whose registered handlers report size, fee, status
 * and user taps back to native code, and it shows mic seats, a chat list, an input bar and an
 * emoji panel. Room messages come in on the view model's single-event flow, wait in
 * mdelayRoomMessages and are drained into RoomMessageAdapter one at a time, 100 ms apart. Currency
 * and the chat red dot follow the view model's UI state flow, and EventBus subscribers handle VIP,
 * gift-panel, music-icon, info-card and welcome events. Leaving goes through quit, and only
 * quitRoom tears the view model down.
 */
package `in`.lanrelin.liveher.live.newroom.act

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.mars.xlog.Log
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.LayoutGameRoomBaseBinding
import `in`.lanrelin.liveher.databinding.LayoutGameRoomBottomInfoBinding
import `in`.lanrelin.liveher.databinding.LayoutGameRoomTopViewBinding
import `in`.lanrelin.liveher.dialog.GameRoomEmojiDialog
import `in`.lanrelin.liveher.dialog.GameRoomQuitDialog
import `in`.lanrelin.liveher.dialog.GameRoomUserInfoDialog
import `in`.lanrelin.liveher.dialog.GameRoomUserListDialog
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.BcGameEvent
import `in`.lanrelin.liveher.event.MoneyChangeEvent
import `in`.lanrelin.liveher.event.OpenInfoCardEvent
import `in`.lanrelin.liveher.event.RoomMessageUnreadEvent
import `in`.lanrelin.liveher.event.ShowMusicIconEvent
import `in`.lanrelin.liveher.gift_anim.GiftAnimUIController
import `in`.lanrelin.liveher.gift_anim.model.SendPeopleBean
import `in`.lanrelin.liveher.gift_anim.presenters.GiftAnimUIControllerAPI
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.live.LivePresenter
import `in`.lanrelin.liveher.live.adapter.RoomMessageAdapter
import `in`.lanrelin.liveher.live.adapter.RoomMusicIconHolder
import `in`.lanrelin.liveher.live.newroom.GameRoomViewModel
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.live.newroom.dialog.GameFunctionCenterDialog
import `in`.lanrelin.liveher.live.newroom.dialog.GameRoomCloseTipsDialog
import `in`.lanrelin.liveher.live.newroom.dialog.MicOptDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomGameInviteDialog
import `in`.lanrelin.liveher.live.newroom.dialog.RoomSwitchGameDialog
import `in`.lanrelin.liveher.live.newroom.view.GameMicView
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.model.GameSize
import `in`.lanrelin.liveher.model.JoinedRoomMessage
import `in`.lanrelin.liveher.model.RoomIM
import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.RoomUserBean
import `in`.lanrelin.liveher.model.SimpleCallback
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.model.WelcomeEvent
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.UpdateRoomInfoResponse
import `in`.lanrelin.liveher.music.RoomMusicUtil
import `in`.lanrelin.liveher.net.perser.BaseParser
import `in`.lanrelin.liveher.net.request.OKGoRequest
import `in`.lanrelin.liveher.permission.AndPermission
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionCallback
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.room_broadcast.event.ShowGiftPanelEvent
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.tycoon.VIPResManager
import `in`.lanrelin.liveher.ui.interfaces.EditDialogCallback
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.KeepViewUtil
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.viewmodel.EmojiViewModel
import `in`.lanrelin.liveher.widget.dialog.DialogFactory2
import `in`.lanrelin.liveher.widget.dialog.EditSaveDialog
import `in`.lanrelin.liveher.widget.dialog.RoomChatMsgDialog
import `in`.lanrelin.liveher.widget.dialog.TabGameDialog
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.expansion.setIcon
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.getLiveRoomInfo
import `in`.lanrelin.liveher.expansion.liveBundle
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.dismissDialogFragment

class YSGameRoomActivity : BaseViewBindingActivity<LayoutGameRoomBaseBinding>() {
    /**
     * Returns false because the activity applies navigation-bar insets itself, through the
     * listeners set in init and initEmoji.
     */
    override fun autoPadding(): Boolean = false

    override fun isLightMode(): Boolean = false

    /**
     * Comes from the YSGameViewModelExt holder, not from viewModels(). quitRoom releases it with
     * clearLiveViewModel, while onDestroy only calls mViewModel.onDestroy.
     */
    val mViewModel: GameRoomViewModel = YSGameViewModelExt.liveViewModels
    private val mEmojiViewModel: EmojiViewModel by viewModels()
    /**
     * Built lazily because it needs binding.rlContent. Its first use is openGiftPanel or
     * initGiftPanel inside init, so it must not be touched before the binding is inflated.
     */
    internal val giftAnimUIControllerAPI: GiftAnimUIControllerAPI by lazy {
        GiftAnimUIController(this, binding.rlContent, giftPanelSendListener(), giftPanelCloseListener(), this, 1)
    }
    /**
     * FIFO of chat messages waiting to be shown. The singleEventFlow collector appends to it,
     * delayAddRoomMeessage takes from the head, and clearGameRoom empties it when the room
     * changes.
     */
    val mdelayRoomMessages = ArrayList<ZegoRoomMessage>()
    /**
     * A getter, so it is read again on each use and follows the new room after onNewIntent
     * rejoins.
     */
    val mRoomId get() = mViewModel.flowValue.mRoomId
    /**
     * Assigned in onCreateViewBinding, so it is ready before init runs. It is passed as the
     * context of GameRoomQuitDialog.
     */
    internal lateinit var thisContext:AppCompatActivity
    /**
     * Assigned only in initMsgLayout. onResume, keyBarodOpen/keyBarodClose and the message drain
     * all read it, so none of them may run before init has bound the views.
     */
    lateinit var mRoomMsgAdapter: RoomMessageAdapter

    override fun onCreateViewBinding(): LayoutGameRoomBaseBinding {
        this.thisContext = this
        return LayoutGameRoomBaseBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the view model is prepared and its Zego callback set before joinRoom, the
     * gift panel is initialised before the views are wired, and the flows are collected last,
     * because their collectors write into views set up by init(binding).
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mViewModel.initLiveRoom()
        mViewModel.setZegoCallback()
        val data = intent?.liveBundle()
        val roomInfo = data?.getLiveRoomInfo()
        // A missing roomId extra becomes the empty string, not null, before it reaches joinRoom.
        val roomId = intent?.extras?.getString("roomId", "") ?: ""
        openGiftPanel(intent)
        openPublicMsg(intent)
        // Falls back to 2 when the live bundle is absent or has no enterRoomType key. onNewIntent
        // does not pass this argument.
        val enterRoomType = data?.getInt("enterRoomType", 2) ?: 2
        mViewModel.joinRoom(roomId, roomInfo, false, enterRoomType)
        giftAnimUIControllerAPI.initGiftPanel()
        init(binding)
        lifecycleScope.collectUiState()
        lifecycleScope.collectGameRoomState()
        // Keeps the bottom function bar above the navigation bar and the indicator 52dp above it.
        // For example, with a 48 px navigation bar the bar's bottom margin is 48 px and the
        // indicator's is 48 px plus 52dp.
        ViewCompat.setOnApplyWindowInsetsListener(binding.includeBottomFuc.llBottomFuc) { _, windowInserts ->
            val insets = windowInserts.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.includeBottomFuc.llBottomFuc.setMargin(bottom = insets.bottom)
            binding.viewIndicator.setMargin(bottom = insets.bottom + 52.dp)
            // Returns the insets unchanged, so other views, such as emojiView in initEmoji, still
            // receive them.
            windowInserts
        }
    }

    /**
     * Starts three independent collectors in the scope it is called on. Here that is
     * lifecycleScope, so they stop when the activity is destroyed.
     */
    private fun CoroutineScope.collectUiState() {
        launch {
            mViewModel.singleEventFlow.collect {
                // ZegoRoomMessage events are queued; each arrival calls delayAddRoomMeessage, which
                // does nothing if a drain is already running. The one-off events (guides) go to
                // GameRoomEventCollector.
                if (it is ZegoRoomMessage) {
                    mdelayRoomMessages.add(it)
                    delayAddRoomMeessage()
                } else if (it is `in`.lanrelin.liveher.ui.state.GameRoomSingleEventShared) {
                    GameRoomEventCollector(this@YSGameRoomActivity).emit(it)
                }
            }
        }
        mViewModel._uiStateFlow.let { flow ->
            launch {
                // distinctUntilChanged means the text is rewritten only when currencyValue itself
                // changes, not on every copy of the UI state.
                flow.map { it.currencyValue }.distinctUntilChanged().collect {
                    binding.llRoomTopviewRoot.mCurrencyTv.text = "$it"
                }
            }
            launch {
                // chatRedDotTime is only a change signal, a timestamp set by updateChatRedDot. The
                // dot's visibility is recomputed from isShowBottomChatRed, not from the time.
                flow.map { it.chatRedDotTime }.distinctUntilChanged().collect {
                    binding.includeBottomFuc.viewRoomBottomChatRed.isVisible = mViewModel.isShowBottomChatRed
                }
            }
        }
    }

    /** The join's answer, the seats, the game's settings (which load the game), the game's pushes, the banners of the web games, the bottom bar's switches, the seats' marks and sound, the people count and the background. */
    private fun CoroutineScope.collectGameRoomState() {
        val flow = mViewModel._uiStateFlow
        launch { collectRoomJoin(flow) }
        launch { collectQueueMicSound(flow) }
        launch { flow.mapNotNull { it.micChange }.distinctUntilChanged().collect(MicChangeCollector(this@YSGameRoomActivity)) }
        launch { flow.mapNotNull { it.mGameConfig }.filter { it.gameUrl.isNotEmpty() }.distinctUntilChanged().collect(RoomGameConfigCollector(this@YSGameRoomActivity)) }
        launch { flow.collectSudGameVisibility(this@YSGameRoomActivity) }
        launch { flow.collectSudGame(this@YSGameRoomActivity) }
        launch { collectBannerState(flow) }
        launch { collectBannerLabelState(flow) }
        launch { flow.collectGameOver(this@YSGameRoomActivity) }
        launch { flow.collectGameInvite(this@YSGameRoomActivity) }
        launch { GiftAnimCollectJob(flow, this@YSGameRoomActivity).collect() }
        launch { LuckyGiftUiStateCollector(flow, this@YSGameRoomActivity).collect() }
        launch { EmojiUiStateCollector(flow, this@YSGameRoomActivity).collect() }
        launch { BottomMicIconCollect(flow, this@YSGameRoomActivity).collect() }
        launch { BottomSoundIconCollect(flow, this@YSGameRoomActivity).collect() }
        launch { MuteSoundUiStateCollector(flow, this@YSGameRoomActivity).collect() }
        launch { PeopleCountUiStateCollector(flow, this@YSGameRoomActivity).collect() }
        launch { RoomBgCollectJob(flow, this@YSGameRoomActivity).collect() }
        launch { SoundUiStateCollector(flow, this@YSGameRoomActivity).collect() }
    }

    /**
     * Hides the new-message tip and turns auto-scroll back on. It scrolls twice: a smooth scroll
     * now, then a direct jump to itemCount - 1 after 300 ms, so the list ends on its last row once
     * the layout has changed. Finally it opens the message panel by clicking mMessageOpenIv.
     */
    fun keyBarodOpen() {
        binding.txtNewMsg.visibility = View.GONE
        binding.listMessage.smoothScrollToPosition(mRoomMsgAdapter.count)
        mViewModel.setMsgAutoScroll(true)
        lifecycleScope.launch {
            delay(300)
            val count = binding.listMessage.adapter?.itemCount ?: 0
            binding.listMessage.layoutManager?.scrollToPosition(count - 1)
        }
        binding.mMessageOpenIv.performClick()
    }

    /**
     * Opens the gift panel, addressed to the users currently on mic, only when the open_giftList
     * extra is true. A null intent or a missing extra does nothing.
     */
    private fun openGiftPanel(intent: Intent?) {
        intent?.getBooleanExtra("open_giftList", false)?.apply {
            if (this) {
                showGiftPanel()
            }
        }
    }

    /**
     * When the room_public_chat extra is true, it waits one second and then, if the input button
     * is enabled, either shows the text-limit toast or opens the input bar. Users at or below
     * textLimit are blocked: with a textLimit of 5, level 5 gets the toast and level 6 gets the
     * input.
     */
    private fun openPublicMsg(intent: Intent?) {
        intent?.getBooleanExtra("room_public_chat", false)?.apply {
            if (this) {
                lifecycleScope.launch {
                    delay(1000)
                    if (binding.includeBottomFuc.viewRoomBottomInput.isEnabled) {
                        if (mViewModel.flowRoomInfo.roomVisitor.userLevel <= mViewModel.flowRoomInfo.roomConfig.textLimit) {
                            ToastUtil.showLongToast(
                                String.format(
                                    Locale.US,
                                    getString(R.string.str_text_limit),
                                    "" + mViewModel.flowRoomInfo.roomConfig.textLimit
                                )
                            )
                        } else {
                            binding.includeBottomFuc.viewRoomBottomInput.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the bottom bar, the top bar, the keyboard and the message list, in that order, before
     * the seat, game and music handlers. initMsgLayout assigns mRoomMsgAdapter, which later
     * callbacks read.
     */
    private fun init(bb: LayoutGameRoomBaseBinding) {
        init(bb.includeBottomFuc)
        init(bb.llRoomTopviewRoot)
        initKeyboard()
        initMsgLayout(bb)
        bb.txtNewMsg.setOnClickListenerDebounced { txtNewMsgListener(bb).invoke(this) }
        // A seat click first logs an exposure with the game's type and name, then branches on the
        // seat's state: free, occupied with a stream, or occupied without one.
        bb.mRoomMicLayout.setOnMicClick {
            val config = mViewModel.flowRoomInfo.roomConfig.roomGameConfig
            val gameName = config.name
            val gameType = config.gameType
            Stat.exposure(2, 1102, 60, "0-0", muGameParams = mapAny {
                put("game_type", gameType)
                put("game_name", gameName)
            })
            // On a free seat, the owner or vice gets the lockable owner menu, and a user already
            // sitting on another seat gets the on-mic menu. Everyone else tries to take the seat,
            // which goes through the microphone permission in seatClick.
            if (it.isFree()) {
                if (mViewModel.isOwnerOrVice) {
                    MicOptDialog(
                        thisAty,
                        gameOn = true,
                        isMuted = it.isMute(),
                        canLock = true,
                        gameName = gameName,
                        gameType = gameType,
                        useNew = true,
                        onMicOptCallback = micOptOwnerCallback(it),
                    ).show()
                } else if (bb.mRoomMicLayout.isOnMic(mViewModel.myUid)) {
                    MicOptDialog(
                        thisAty,
                        gameOn = true,
                        gameName = gameName,
                        gameType = gameType,
                        useNew = true,
                        onMicOptCallback = micOptOnMicCallback(it)
                    ).show()
                } else {
                    seatClick(it)
                }
            } else if (!TextUtils.isEmpty(it.getStreamID())) {
                // Clicking your own seat opens the self menu, and only owners, vices or admins may
                // lock from it. Clicking someone else's seat opens that user's info card.
                if (mViewModel.myUid == it.aid) {
                    MicOptDialog(
                        thisAty,
                        isFree = true,
                        hasRadio = true,
                        isMuted = it.isMute(),
                        canLock = mViewModel.isOwnerOrVice || mViewModel.isAdmin,
                        gameName = gameName,
                        gameType = gameType,
                        useNew = true,
                        onMicOptCallback = micOptSelfCallback(it),
                    ).show()
                } else {
                    showInfoCard(it.aid)
                }
            }
        }
        // Makes the game web view transparent and enables JavaScript, DOM storage, databases and
        // file access. LOAD_NO_CACHE makes every load go to the network instead of reusing cached
        // resources.
        bb.mGameView.apply {
            setBackgroundColor(bb.mGameView.resources.getColor(R.color.color_alpha_0))
            background.alpha = 0
            settings.setSupportZoom(true)
            settings.setBuiltInZoomControls(false)
            settings.setJavaScriptEnabled(true)
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setDomStorageEnabled(true)
            settings.setUseWideViewPort(true)
            settings.setAllowFileAccess(true)
            settings.setDatabaseEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.setBlockNetworkImage(false)
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            // Each handler is registered by name, and all of them answer "success" to the page's
            // callback. game_size parses its JSON into GameSize and resizes the view to that
            // aspect ratio.
            registerHandler("game_size") { data, _function ->
                val size: GameSize = GsonUtil.fromJson(data, GameSize::class.java)
                changeGameSize(size.width, size.height)
                _function.onCallBack("success")
            }
            // The fee must be a decimal integer string. Anything else throws inside toInt, is
            // caught and logged, and the page still gets "success" while the fee stays unchanged.
            registerHandler("game_fee") { data, _function ->
                try {
                    Log.d("registerHandler", "game_fee", data)
                    mViewModel.updateGameFee(data.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                _function.onCallBack("success")
            }
            // The page can ask for the invite dialog, which is shown over this activity.
            registerHandler("invite_friend_to_game") { _, _function ->
                RoomGameInviteDialog().show(supportFragmentManager)
                _function.onCallBack("success")
            }
            // After a valid status update, the switch-game button is recomputed: visible only to
            // the owner and only when isInGame is false.
            registerHandler("game_status") { data, _function ->
                try {
                    Log.d("registerHandler", "game_status", data)
                    mViewModel.updateGameStatus(data.toInt())
                    bb.llRoomTopviewRoot.mGameSwitch.isVisible = mViewModel.isOwner && !mViewModel.isInGame
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                _function.onCallBack("success")
            }
            // The page's data is used directly as the user's aid, and the info card opens with an
            // empty name and head.
            registerHandler("show_user_info") { data, _function ->
                showInfoCard(data)
                _function.onCallBack("success")
            }
        }
        // Switching games needs a loaded mGameConfig. While it is null, a click only records the
        // exposure.
        bb.llRoomTopviewRoot.mGameSwitch.setOnClickListenerDebounced {
            Stat.exposure(2, 1099, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
            mViewModel.flowValue.mGameConfig?.let {
                RoomSwitchGameDialog(it.gameType, mViewModel.gameFee, switchGameCallback(), switchGameShowCallback(), switchGameCloseCallback()).show(supportFragmentManager)
            }
        }
        // Restores the floating music icon from the saved UI state: type 0 builds the icon and
        // type 1 hides it and removes its children.
        if (mViewModel._uiStateFlow.value.showMusicIcon) {
            onEvent(ShowMusicIconEvent(0))
        } else {
            onEvent(ShowMusicIconEvent(1))
        }
        // Opening the music UI marks the icon as wanted. If the added-music list is null or empty,
        // type 1 is posted on the bus right away, and onEvent then hides the icon again.
        bb.mMusicFloatView.setOnClickListenerDebounced {
            RoomMusicUtil.getInstance().showUI(thisAty)
            mViewModel._uiStateFlow.value.showMusicIcon = true
            if (RoomMusicUtil.getInstance().getMusicAddedList().isNullOrEmpty()) {
                EventBus.getDefault().post(ShowMusicIconEvent(1))
            }
        }
        bb.mMessageOpenIv.setOnClickListenerDebounced { messageOpenListener(bb).invoke(this) }
        bb.mMessageCloseIv.setOnClickListenerDebounced { messageCloseListener(bb).invoke(this) }
        // A tap on this overlay closes the input bar and also collapses the expanded message
        // panel.
        bb.mHideKeyboardView.setOnClickListenerDebounced {
            keyBarodClose()
            bb.mMessageCloseIv.performClick()
        }
    }

    /**
     * Back closes one layer per press: first the expanded message panel, then the soft keyboard,
     * then the input bar. Only when none of these is open does it show the quit dialog; it never
     * finishes the activity directly.
     */
    override fun onBackPressed() {
        if (binding.mMessageCloseIv.visibility == View.VISIBLE) {
            binding.mMessageCloseIv.performClick()
            return
        }
        if (binding.linearInputRoot.isVisible) {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
                return
            }

            keyBarodClose()
            return
        }
        quit()
    }

    /**
     * Runs on the main thread because it also refreshes emojiView. The VIP flag is stored through
     * a copy of the UI state, so collectors see a new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyVIPSucceedEvent(activeVipEvent: ActiveVipEvent) {
        mViewModel._uiStateFlow.update { it.copy(vip = activeVipEvent.vip) }
        binding.emojiView.updateVipState()
    }

    /**
     * 更新房间消息未读红点
     */
    @Subscribe
    fun updateChatRedDot(roomMessageUnreadEvent: RoomMessageUnreadEvent) {
        // Setting the current time gives the flow a new value for every unread event, so the
        // distinctUntilChanged collector always fires. update applies the copy atomically on
        // whatever thread posted the event.
        mViewModel._uiStateFlow.update { it.copy(chatRedDotTime = System.currentTimeMillis()) }
    }

    /**
     * Opens the game tab dialog at the last banner whose game_type matches. No match, or a null or
     * empty type, opens tab 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openGcGame(event: BcGameEvent) {
        val gameType = event.gameType
        val roomBanner = mViewModel.uiStateFlow.value.roomBanner
        val index = if (gameType.isNullOrEmpty()) {
            0
        } else {
            roomBanner.indexOfLast { it.game_type == gameType }.takeIf { it != -1 } ?: 0
        }
        TabGameDialog.newInstance(roomBanner, maxOf(index, 0)).show(supportFragmentManager)
        // The call is recorded only when the event's source is exactly "bc_game_guide".
        if (event.source == "bc_game_guide") {
            mViewModel.recordBcGame()
        }
    }

    /**
     * Shows the bottom bar and wires its buttons. Each button logs its statistic and then hands
     * off to the view model or to a dialog.
     */
    private fun init(bottomInfo: LayoutGameRoomBottomInfoBinding) {
        bottomInfo.llBottomFuc.isVisible = true
        bottomInfo.viewRoomBottomGift.loadImage(R.drawable.icon_room_bottom_gift, bottomInfo.root.context)
        bottomInfo.viewRoomBottomGift.setOnClickListenerDebounced {
            showGiftPanel()
            Count.instance.onEventV2(
                "gift_client", mapOf(
                    "room_id" to mRoomId,
                    "gift_scene" to 1,
                    "gift_click_action" to 1
                )
            )
        }
        bottomInfo.viewRoomBottomMic.setOnClickListenerDebounced {
            Stat.exposure(2, 1097, 60, "0-0", mapAny { put("room_id", mRoomId) }, mapAny { put("room_id", mRoomId) })
            // Toggling is left to the view model. This handler only records the exposure first.
            mViewModel.roomMute()
        }
        bottomInfo.viewRoomBottomSound.setOnClickListenerDebounced {
            Stat.exposure(2, 1053, 60, "0-0", mapAny { put("room_id", mRoomId) }, mapAny { put("room_id", mRoomId) })
            mViewModel.roomSound()
        }
        bottomInfo.viewRoomBottomChat.setOnClickListenerDebounced {
            RoomChatMsgDialog().show(supportFragmentManager)
            // After the chat dialog opens, the red dot is recomputed from isShowBottomChatRed
            // rather than simply cleared.
            bottomInfo.viewRoomBottomChatRed.isVisible = mViewModel.isShowBottomChatRed
            Stat.exposure(2, 1054, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
        }
        bottomInfo.viewRoomBottomEmoji.setOnClickListenerDebounced {
            Stat.exposure(2, 1098, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
            GameRoomEmojiDialog(
                emojiSelectListener(),
                emojiDismissListener()
            ).show(supportFragmentManager)
        }

        // Shown with the tag "function_center", so the fragment manager can find it by that name.
        bottomInfo.viewRoomBottomMenu.setOnClickListenerDebounced {
            GameFunctionCenterDialog(
                functionCenterCallback()
            ).show(supportFragmentManager, "function_center")
        }
    }

    /**
     * The emoji panel is built only after a successful join, because initEmoji reads mMyVipLevel
     * from the view model's state at that moment. The switch-game button's visibility uses the
     * same rule as in the game_status handler.
     */
    fun joinRoomSuccess() {
        initEmoji()
        mViewModel.setGameList()
        binding.llRoomTopviewRoot.mGameSwitch.isVisible = mViewModel.isOwner && !mViewModel.isInGame
        Stat.exposure(1, 100003, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowMusicIconEvent) {
        // The icon is visible for every type except 1. Types 0 and 2 add a freshly built holder
        // view showing whether music is playing, type 1 removes all children, and other types only
        // set visibility.
        binding.mMusicFloatView.isVisible = event.type != 1
        when (event.type) {
            0, 2 -> {
                binding.mMusicFloatView.removeAllViews()
                val holder = RoomMusicIconHolder(binding.mMusicFloatView)
                holder.setData(RoomMusicIconBean(LivePresenter.instance.isMusicPlaying()))
                binding.mMusicFloatView.addView(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            1 -> {
                binding.mMusicFloatView.removeAllViews()
            }
        }
    }

    /**
     * Pushes the top bar below the status bar with an extra 8dp gap. The people and currency chips
     * are rounded with a 100dp radius, which yields pill ends.
     */
    private fun init(topView: LayoutGameRoomTopViewBinding) {
        topView.root.setMargin(top = SystemBarUtil.getStatusBarHeight(thisAty) + 8.dp)
        topView.mPeopleTv.apply {
            toRoundRect(100.dp)
            setIcon(R.drawable.icon_room_people, 20, Gravity.START)
            setOnClickListenerDebounced {
                Stat.exposure(2, 1049, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
                GameRoomUserListDialog(mRoomId).show(supportFragmentManager)
            }
        }
        topView.mCurrencyTv.apply {
            toRoundRect(100.dp)
            setOnClickListenerDebounced {
                Stat.exposure(2, 1060, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
                LoginManager.getInstance().goWallet(thisAty, false)
            }
        }
        topView.mCloseIv.setOnClickListenerDebounced {
            quit()
        }
    }

    /**
     * 关闭
     */
    private fun quit() {
        // The dialog reports which button was clicked. mCancelTv leaves the room: during a game it
        // first asks for confirmation in GameRoomQuitDialog, which is shown the current currency;
        // otherwise it calls quitRoom. mQuitTv only finishes the activity and skips quitRoom's
        // teardown.
        GameRoomCloseTipsDialog {
            when (it) {
                R.id.mCancelTv -> {
                    if (mViewModel.isInGame) {
                        GameRoomQuitDialog(thisContext, mViewModel.uiStateFlow.value.currencyValue, quitConfirmCallback()).show()
                    } else {
                        quitRoom()
                    }
                }
                R.id.mQuitTv -> {
                    finish()
                }
            }
        }.show(supportFragmentManager)
    }

    internal fun quitRoom() {
        // Scroll listeners are removed first, so no list callback reaches the view model while it
        // is cleared. Then come the room quit, the room reset, stopping music, dropping the shared
        // view model holder and releasing KeepViewUtil, before finish.
        binding.listMessage.clearOnScrollListeners()
        mViewModel.quitRoom()
        mViewModel.clearRoom()
        LivePresenter.instance.musicMediaPlayer.stop()
        YSGameViewModelExt.clearLiveViewModel()
        KeepViewUtil.instance.release()
        finish()
    }

    fun seatClick(view: GameMicView) {
        // Logs the seat click, then delegates to the permission-checked version with isForc set to
        // false.
        Count.instance.onEvent("takemic_click")
        seatClick(view, false)
    }

    private fun seatClick(view: GameMicView, isForc: Boolean) {
        // The microphone permission must be granted before any seat is taken. On success
        // seatClickSuspend runs in lifecycleScope; on refusal a settings dialog with request code
        // 300 explains that the mic is needed.
        PermissionUtil.request(
            this,
            object : PermissionCallback {
                override fun onSucceed() {
                    lifecycleScope.launch {
                        seatClickSuspend(view, isForc)
                    }
                }

                override fun onFailed() {
                    AndPermission.defaultSettingDialog(thisAty, 300)
                        .setMessage(R.string.str_permission_mic)
                        .show()
                }
            },
            Permission.MICROPHONE
        )
    }

    override fun onDestroy() {
        // Music is finished and the web view destroyed before super.onDestroy. The view model's
        // own cleanup and the removal of the LivePresenter handler keyed by GameRoomViewModel's
        // class name come after it.
        RoomMusicUtil.getInstance().finish()
        binding.mGameView.destroy()
        super.onDestroy()
        mViewModel.onDestroy()
        LivePresenter.instance.removeEvenHandler(GameRoomViewModel::class.java.name)
    }

    override fun onResume() {
        // The screen stays on only while the activity is resumed; onPause clears the flag. When
        // auto-scroll is on, the list jumps to the last message, offset by the headers: with one
        // header and 10 messages that is position 10.
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mViewModel.isMsgAutoScroll) {
            binding.listMessage.scrollToPosition(mRoomMsgAdapter.count - 1 + mRoomMsgAdapter.headerCount)
        }
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10001 carrying a data intent is handled. An extra type of 1 reopens the
        // music UI and marks the icon as wanted; other results are ignored.
        if (requestCode == 10001 && data != null) {
            val type = data.getIntExtra("type", 0)
            if (type == 1) {
                RoomMusicUtil.getInstance().showUI(this)
                mViewModel._uiStateFlow.value.showMusicIcon = true
            }
        }
    }

    private fun initMsgLayout(bb: LayoutGameRoomBaseBinding) {
        bb.listMessage.apply {
            // With no item animator, rapid inserts from the drain loop appear immediately, without
            // running animations.
            itemAnimator = null
            isVerticalScrollBarEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fades the top gradient in while the list can still scroll upward. The
                    // isBindingInitSuccess guard skips callbacks that come before the binding is
                    // ready.
                    if (isBindingInitSuccess) {
                        val canScrollVertically = recyclerView.canScrollVertically(-1)
                        bb.mTransparentView.setOpenGradient(canScrollVertically)
                    }
                }
            })
        }
        val adapter = RoomMessageAdapter(thisAty)
        adapter.setOnItemClickListener {
            val item = adapter.allData.getOrNull(it)
            if (item != null) {
                // Only an item with messageType 722 and messageID 1 reacts to a click, by opening
                // the announcement editor. Any other position, or an index past the data, is
                // ignored.
                if (item.messageType == 722 && item.messageID == 1) {
                    showAnnounceEditDialog() //显示公告编辑框
                }
            }
        }
        adapter.addHeader(roomMessageHeader(adapter))
        // The adapter is capped at 100 items. The header is added before the cap is set, and the
        // adapter is stored in mRoomMsgAdapter before it is attached to the list.
        adapter.setMaxItemCount(100)
        mRoomMsgAdapter = adapter
        bb.listMessage.adapter = adapter
        // Adds an overscroll bounce to the list. The decorator attaches itself in its constructor,
        // so the result is not kept.
        VerticalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(bb.listMessage),
            1.7f, 1.7f, 1.0f
        )
        // Tracks whether new messages should auto-scroll. Any upward scroll (dy < 0) turns it off;
        // dy == 0 changes nothing.
        bb.listMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0) {
                    if (dy < 0) {
                        mViewModel.setMsgAutoScroll(false)
                    }
                }
                // A downward scroll that reaches the point where the list can no longer scroll, in
                // the direction given by headerCount, turns auto-scroll back on and hides the
                // new-message tip.
                if (dy > 0 && !recyclerView.canScrollVertically(mRoomMsgAdapter.headerCount)) {
                    mViewModel.setMsgAutoScroll(true)
                    binding.txtNewMsg.visibility = View.GONE
                }
            }
        })
    }

    /**
     * True while a drain coroutine is in flight, so at most one loop takes from mdelayRoomMessages
     * at a time.
     */
    private var mIsDelayAddRoomMsging = false
    /**
     * Drains the queue one message per pass and calls itself until the queue is empty. A
     * JoinedRoomMessage replaces the newest join entry of type 946 in place and moves on at once.
     * Any other message first removes that join entry and is then appended, followed by a 100 ms
     * wait. For example, three chat messages queued together appear at about 0, 100 and 200 ms.
     */
    fun delayAddRoomMeessage() {
        if (mIsDelayAddRoomMsging) {
            return
        }
        lifecycleScope.launch {
            // An empty queue ends the loop without setting the flag, so the next arrival starts a
            // new drain.
            val pair = mdelayRoomMessages.getOrNull(0) ?: return@launch
            mIsDelayAddRoomMsging = true
            mdelayRoomMessages.remove(pair)
            if (pair is JoinedRoomMessage) {
                var index = mRoomMsgAdapter.allData.indexOfLast {
                    (it is JoinedRoomMessage) && it.messageType == 946
                }
                // If no join entry of type 946 exists, the index is -1 and getOrNull returns null,
                // so the join message is appended like any other.
                if (mRoomMsgAdapter.allData.getOrNull(index) != null) {
                    mRoomMsgAdapter.update(pair, index)
                    mIsDelayAddRoomMsging = false
                    delayAddRoomMeessage()
                    return@launch
                }
            } else {
                val item = mRoomMsgAdapter.allData.lastOrNull {
                    (it is JoinedRoomMessage) && it.messageType == 946
                }
                if (item != null) {
                    mRoomMsgAdapter.remove(item)
                }
            }
            mRoomMsgAdapter.add(pair)
            // With auto-scroll on, the list jumps to the new last row (count - 1 + headerCount).
            // Otherwise the "new message" tip appears for the user to tap.
            if (mViewModel.isMsgAutoScroll) {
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
     * isEmoji is true while the emoji panel, not the soft keyboard, fills the input area. The
     * keyboard-hidden callback uses it to decide whether to close the input bar.
     */
    private var isEmoji = false
    /**
     * Time of the last emoji send, in milliseconds. It enforces the one-second throttle in
     * initEmoji.
     */
    private var mLastSendEmojiTime = 0L

    private fun initKeyboard() {
        // A tap on the content area collapses the expanded message panel. If the input bar is
        // open, it closes through onBackPressed, which hides the keyboard first.
        binding.rlContent.setOnClickListenerDebounced {
            if (binding.mMessageCloseIv.visibility == View.VISIBLE) {
                binding.mMessageCloseIv.performClick()
            }
            if (binding.linearInputRoot.isVisible) {
                onBackPressed()
            }
        }
        // A plain listener, not a debounced one, so the performClick calls from openPublicMsg and
        // showKeyboard always open the input bar.
        binding.includeBottomFuc.viewRoomBottomInput.setOnClickListener {
            Log.i("ViewExtension", "setOnClickListenerDebounced", it.toString())
            binding.linearInputRoot.isVisible = true
            binding.includeBottomFuc.llBottomFuc.isVisible = false
            lifecycleScope.launch { showKeyboardSuspend() }
            binding.includeInputView.btnSend.visibility = View.VISIBLE
            binding.includeInputView.mLoadingView.visibility = View.GONE
            Stat.exposure(2, 1052, 60, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
        }
        binding.includeInputView.etChat.addTextChangedListener(watcher)
        binding.includeInputView.etChat.setHint(R.string.send_msg)
        // Send starts disabled. The watcher enables it only once the trimmed text is non-empty.
        binding.includeInputView.btnSend.isEnabled = false
        binding.includeInputView.btnSend.setOnClickListener {
            val send = binding.includeInputView.etChat.text.toString().trim()
            if (TextUtils.isEmpty(send)) return@setOnClickListener
            Log.i("ViewExtension", "setOnClickListenerDebounced", it.toString())
            val mLimitNum = mViewModel.flowRoomInfo.roomConfig.msgLimitNum
            val mLimitTime = mViewModel.flowRoomInfo.roomConfig.msgLimitTime
            // Rate limiting applies only when the room has at least msgLimitNum actors: a send
            // within msgLimitTime of the last valid one is refused. With a limit of 50 and 3000
            // ms, in a room of 60 a second send within 3 s shows the toast.
            if (mViewModel.flowRoomInfo.roomActor.totalActors >= mLimitNum && !DebouncingUtils.isValid(it, mLimitTime)) {
                ToastUtil.showShortToast(R.string.str_send_message_tip)
                return@setOnClickListener
            }
            // In a chat-locked room the input bar closes and the message is dropped.
            if (mViewModel.flowRoomInfo.roomConfig.chatLocked == 1 && binding.linearInputRoot.visibility == View.VISIBLE) {
                onBackPressed()
                ToastUtil.showShortToast(R.string.all_muted)
                return@setOnClickListener
            }
            // These counters run after the rate and lock checks but before the level check, so a
            // blocked low-level user is still counted.
            Count.instance.onEvent("room_send_msg")
            val bundle = Bundle()
            bundle.putString("fb_content", "send_room_msg")
            bundle.putString("fb_content_id", mViewModel.myUid)
            bundle.putString("fb_content_type", "1")
            bundle.putString("fb_currency", "USD")
            Count.instance.onPromoteEvent("fb_mobile_add_to_wishlist", bundle)
            // Users at or below textLimit cannot post. The text is left in the field.
            if (mViewModel.flowRoomInfo.roomVisitor.userLevel <= mViewModel.flowRoomInfo.roomConfig.textLimit) {
                ToastUtil.showLongToast(
                    String.format(
                        Locale.US, getString(R.string.str_text_limit),
                        "" + mViewModel.flowRoomInfo.roomConfig.textLimit
                    )
                )
                return@setOnClickListener
            }
            val eventAttrs = HashMap<String, Any>()
            eventAttrs["type"] = 1
            eventAttrs["roomId"] = mRoomId
            eventAttrs["roomRid"] = mViewModel.flowRoomInfo.roomOwner.ridData.rid
            Count.instance.onEventV2("pub_screen_operate", eventAttrs)
            // If the text holds a mention span, the message goes out as instruction 222, with the
            // text and the mentioned aid in a JSON body. A JSONException is swallowed, and the
            // text is then cleared without being sent.
            val aid = binding.includeInputView.etChat.getUserIdString()
            if (TextUtils.isEmpty(aid)) {
                sendRoomMsg(RoomIM.getMsgIM(send))
            } else {
                try {
                    sendRoomMsg(RoomIM.getInstructionIM(222, JSONObject().apply {
                        put("content", send)
                        put("aid", aid)
                    }.toString()))
                } catch (e: JSONException) {
                }
            }
            // The sent text is removed from the field, and the watcher then disables the send
            // button again.
            mViewModel.flowRoomInfo.roomConfig.setSendMsg(true)
            binding.includeInputView.etChat.setText("")
        }
        binding.includeInputView.mImgEmoji.setOnClickListener {
            // Each tap flips between the emoji panel and the keyboard. Hiding the keyboard here
            // does not close the input bar, because isEmoji is already true when the
            // keyboard-hidden callback runs.
            isEmoji = !isEmoji
            binding.includeInputView.mImgEmoji.setBackgroundResource(if (isEmoji) R.drawable.bkg_shape_emoji_open else R.drawable.bkg_shape_emoji_close)
            if (isEmoji) {
                binding.includeInputView.etChat.clearFocus()
                KeyboardUtils.hideSoftInput(binding.includeInputView.etChat)
            } else {
                KeyboardUtils.showSoftInput(binding.includeInputView.etChat)
            }
        }
        // When the keyboard shows (h > 0), the emoji view takes the keyboard's height plus the
        // navigation bar, so switching to emoji keeps the same height, and the list is padded. If
        // the input root is taller than h, it is used as is: 900 vs 800 gives 900. Otherwise the
        // emoji height is added: 600 with h 800 and nav 100 gives 1500. When the keyboard hides,
        // the input bar closes unless the emoji panel is open.
        KeyboardUtils.registerSoftInputChangedListener(this) { h ->
            if (h > 0) {
                val params = binding.emojiView.layoutParams as LinearLayout.LayoutParams
                params.height = SystemBarUtil.getNavigationBarHeight(this) + h
                binding.emojiView.layoutParams = params
                isEmoji = false
                binding.includeInputView.mImgEmoji.setBackgroundResource(R.drawable.bkg_shape_emoji_close)
                val padHeight = if (binding.linearInputRoot.measuredHeight > h) {
                    binding.linearInputRoot.measuredHeight
                } else {
                    binding.linearInputRoot.measuredHeight + params.height
                }
                binding.listMessage.setPadding(0, 0, 0, padHeight)
            } else {
                if (!isEmoji) keyBarodClose()
            }
        }
    }

    /**
     * Undoes the input mode: the input bar goes, the bottom bar returns, the list scrolls to its
     * last message and the keyboard padding is removed.
     */
    fun keyBarodClose() {
        binding.linearInputRoot.isVisible = false
        binding.includeBottomFuc.llBottomFuc.isVisible = true
        binding.listMessage.scrollToPosition(mRoomMsgAdapter.count - 1 + mRoomMsgAdapter.headerCount)
        binding.listMessage.setPadding(0, 0, 0, 0)
    }

    private fun sendRoomMsg(im: RoomIM) {
        // Type 214 is only echoed locally under the user's own name and is never sent.
        when (im.messageType) {
            214 -> {
                mViewModel.addRoomMessage(ZegoRoomMessage().apply {
                    fromUserID = mViewModel.myUid
                    fromUserName = mViewModel.flowRoomInfo.roomVisitor.myName
                    content = im.message.replace("\u0007", " ")
                    messageType = im.messageType
                })
                return
            }
            else -> {
                // Category 1 messages and instruction 222 are sent through the view model. For a
                // banned user (isMSGBand), types 1 and 222 become 999; otherwise a reportLevel of
                // 2 turns them into 217. The ban takes precedence.
                if (im.messageCategory == 1 || im.messageType == 222) {
                    val message = ZegoRoomMessage().apply {
                        fromUserID = mViewModel.myUid
                        fromUserName = mViewModel.flowRoomInfo.roomVisitor.myName
                        content = im.message.replace("\u0007", " ")
                        messageCategory = 1
                        messagePriority = 2
                        if ((mViewModel.isMSGBand || mViewModel.flowRoomInfo.roomVisitor.reportLevel == 2)
                            && (im.messageType == 1 || im.messageType == 222)
                        ) {
                            if (mViewModel.isMSGBand) {
                                messageType = 999
                            } else if (mViewModel.flowRoomInfo.roomVisitor.reportLevel == 2) {
                                messageType = 217
                            }
                        } else {
                            messageType = im.messageType
                        }
                    }
                    mViewModel.sendMessage(message)
                } else {
                    when (im.messageType) {
                        // These types are only added to the local list under oName and are never
                        // sent.
                        703, 704, 723 -> {
                            mViewModel.addRoomMessage(ZegoRoomMessage().apply {
                                fromUserName = mViewModel.flowRoomInfo.roomVisitor.oName
                                messageType = im.messageType
                                content = im.message
                            })
                        }

                        // Type 751 first empties the visible list. Both 750 and 751 are then added
                        // locally, and any type not listed here is dropped.
                        751, 750 -> {
                            if (im.messageType == 751)
                                mRoomMsgAdapter.clear()
                            ZegoRoomMessage().apply {
                                fromUserName = mViewModel.flowRoomInfo.roomVisitor.oName
                                messageType = im.messageType
                                content = im.message
                                mViewModel.addRoomMessage(this)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initEmoji() {
        val vipLevel = mViewModel.flowValue.mMyVipLevel
        // Pads the emoji view by the navigation-bar height, so its last row sits above the bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.emojiView) { v, insets ->
            val inset: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPaddingRelative(0, 0, 0, inset.bottom)
            insets
        }
        // Checks run in order before anything is sent: chat lock, then level limit, then ban
        // (shows a local 999 notice), then reportLevel 2 (shows a local 217 notice), and only then
        // the one-second throttle.
        binding.emojiView.initView(mEmojiViewModel, lifecycleScope, 4, vipLevel) {
            if (mViewModel.flowRoomInfo.roomConfig.chatLocked == 1 && binding.linearInputRoot.visibility == View.VISIBLE) {
                onBackPressed()
                ToastUtil.showShortToast(R.string.all_muted)
                return@initView
            }
            if (mViewModel.flowRoomInfo.roomVisitor.userLevel <= mViewModel.flowRoomInfo.roomConfig.textLimit) {
                ToastUtil.showLongToast(
                    String.format(
                        Locale.US, getString(R.string.str_text_limit),
                        "" + mViewModel.flowRoomInfo.roomConfig.textLimit
                    )
                )
                return@initView
            }
            if (mViewModel.isMSGBand) {
                mViewModel.addRoomMessage(ZegoRoomMessage().apply {
                    messageType = 999
                })
                return@initView
            }
            if (mViewModel.flowRoomInfo.roomVisitor.reportLevel == 2) {
                mViewModel.addRoomMessage(ZegoRoomMessage().apply {
                    messageType = 217
                })
                return@initView
            }
            val now = System.currentTimeMillis()
            // The throttle measures from the last accepted tap. Taps at 0, 600 and 1200 ms send
            // the first and the third. A tap whose actionType is 1 fetches a dice roll instead of
            // sending an icon.
            if (now - mLastSendEmojiTime > 1000) {
                mLastSendEmojiTime = now
                if (it.actionType == 1) {
                    mViewModel.fetchDice()
                    return@initView
                }

                // The icon is echoed into the local list first, then sent as type 26 with the room
                // id.
                val message = ZegoRoomMessage().apply {
                    content = it.iconFile
                    messageType = 26
                    fromUserID = mViewModel.myUid()
                    fromUserName = mViewModel.flowRoomInfo.roomVisitor.myName
                }
                mViewModel.addRoomMessage(message)
                mViewModel.sendMessage(mViewModel.flowRoomInfo.roomConfig.roomId, message.content, message.messageType)
            }
        }
    }

    private fun showAnnounceEditDialog() {
        // Pre-filled with the current announcement. Saving closes the dialog before the update
        // request is posted.
        EditSaveDialog(
            this, mViewModel.flowRoomInfo.roomConfig.announce, R.string.edit_title, R.string.edit_hint,
            120,
            object : EditDialogCallback {
                override fun onSaveClick(str: String, ysBindingDialog: YSBindingDialog<*>) {
                    ysBindingDialog.dismiss()
                    updateAnnounce(str, announceSaveCallback(str))
                }

            }).show()
    }


    /**
     * A loading dialog is created and handed, together with the caller's callback, to the success
     * and failure handlers of the UPDATE_ROOMINFO post. The request carries only roomId and
     * announce.
     */
    private fun updateAnnounce(announce: String, callback: SimpleCallback<String, String>) {
        val waitDialog: DialogFragment = DialogFactory2.createLoadingDialog2(this)
        OKGoRequest<UpdateRoomInfoResponse>(BaseParser(UpdateRoomInfoResponse::class.java)).post3(HttpUrls.UPDATE_ROOMINFO, toJson {
            put("roomId", mViewModel.flowRoomInfo.roomConfig.roomId)
            put("announce", announce)
        }, updateAnnounceSuccess(waitDialog, callback), updateAnnounceFailure(waitDialog, callback))
    }

    @Subscribe
    fun openUserInfoCard(infoCardEvent: OpenInfoCardEvent) {
        // Null fields in the event become empty strings before the card is shown.
        showInfoCard(infoCardEvent.aid ?: "", infoCardEvent.name ?: "", infoCardEvent.head ?: "")
    }

    /***
     * 显示用户资料卡
     */
    fun showInfoCard(aid: String, name: String = "", head: String = "") {
        // The card's first action closes it and opens the input bar with an @ mention of that
        // user. The second closes it and opens the gift panel with that user preselected.
        GameRoomUserInfoDialog(
            aid, mRoomId, name, head,
            {
                dismissDialogFragment()
                showKeyboard(it.name_v2, it.aid)
            },
            {
                dismissDialogFragment()
                showGiftPanel(it)
            }
        ).show(supportFragmentManager)
    }

    fun showGiftPanel(bean: RoomUserBean, gid: Int = 0) {
        // Opens the gift panel with this one user as the selected recipient. Null aid, head or
        // name_v2 values are replaced by empty strings, and gid 0 is the default.
        giftAnimUIControllerAPI.showGiftPanel(mutableListOf(SendPeopleBean(aid = bean.aid ?: "", head = bean.head
            ?: "", name = bean.name_v2 ?: "", isSelect = true)), true, false, gid);
    }

    fun showGiftPanel() {
        // Recipients are whoever is on mic right now, with no gift preselected.
        giftAnimUIControllerAPI.showGiftPanel(binding.mRoomMicLayout.onMicBeans, false, false, 0)
    }

    fun loadGame(gameUrl: String){
        // The game URL is passed through appBaseUrl before loading.
        val url = gameUrl.appBaseUrl(this)
        binding.mGameView.loadUrl(url)
    }

    fun changeGameSize(width: Int, height: Int) {
        (binding.mGameView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The "H," prefix makes the constraint layout derive the height from the width. For a
            // 750×1000 report the ratio is "H,750:1000", so a 375-px-wide view becomes 500 px
            // tall.
            dimensionRatio = "H,$width:$height"
        }.also {
            binding.mGameView.layoutParams = it
        }
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(name: String, aid: String) {
        // Does nothing in a chat-locked room. Otherwise it opens the input bar through its click
        // handler, clears the field and inserts an @ span carrying the user's name and aid.
        if (mViewModel.flowRoomInfo.roomConfig.chatLocked == 1) {
            return
        }
        lifecycleScope.launch {
            binding.includeBottomFuc.viewRoomBottomInput.performClick()
            binding.includeInputView.etChat.setText("")
            binding.includeInputView.etChat.addATSpan(name, aid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: ZegoRoomMessage?) {
        if (message == null) return
        // Type 722 opens the announcement editor, but only for the owner or vice. For any other
        // type, the sender's name info is looked up and their card shown; nothing happens if
        // fromUserID is empty or no name info is found.
        if (message.messageType == 722) {
            if (mViewModel.isOwnerOrVice) {
                showAnnounceEditDialog() //显示公告编辑框
            }
        } else {
            if (!TextUtils.isEmpty(message.fromUserID)) {
                val nameInfo = VIPResManager.getInstance().getNameInfo(message.fromUserName)
                nameInfo?.run {
                    showInfoCard(message.fromUserID, name, head)
                }
            }
        }
    }

    override fun onEvent(baseEvent: BaseEvent) {
        when (baseEvent) {
            is ShowGiftPanelEvent -> {
                // A non-empty uid targets that single user. An empty uid sends to everyone on mic,
                // with the event's gid in both cases.
                if (baseEvent.uid.isNotEmpty()) {
                    showGiftPanel(RoomUserBean().apply {
                        aid = baseEvent.uid
                        name_v2 = baseEvent.name
                        head = baseEvent.head
                    }, baseEvent.gid)
                } else {
                    showGiftPanel(baseEvent.gid)
                }
            }
        }
    }

    fun showGiftPanel(gid: Int) {
        // Same recipients as showGiftPanel(), but with the given gift id preselected.
        giftAnimUIControllerAPI.showGiftPanel(binding.mRoomMicLayout.onMicBeans, false, false, gid)
    }

    private fun clearGameRoom() {
        // Clears the pending queue before the adapter, so the drain loop cannot carry old-room
        // messages into the new room's list.
        mdelayRoomMessages.clear()
        mRoomMsgAdapter.clear()
        giftAnimUIControllerAPI.changeRoomStatus()
    }

    override fun onNewIntent(intent: Intent) {
        // Lets a new room open in this same activity. It clears local and view-model room state
        // and rejoins with the third argument set to true, using joinRoom's default entry type. A
        // missing roomId extra becomes an empty string, as in init.
        super.onNewIntent(intent)
        clearGameRoom()
        mViewModel.clearRoom()
        val data = intent.liveBundle()
        val roomInfo = data?.getLiveRoomInfo()
        val roomId = intent.extras?.getString("roomId", "") ?: ""
        mViewModel.joinRoom(roomId, roomInfo, true)
        openGiftPanel(intent)
        openPublicMsg(intent)
    }

    @Subscribe
    fun moneyChangeEvent(event: MoneyChangeEvent) {
        // Writes the coin count straight into the view, outside the UI state's currencyValue, on
        // the thread the event was posted from.
        binding.llRoomTopviewRoot.mCurrencyTv.text = "${event.coins}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun welcomeEvent(event: WelcomeEvent) {
        // A greeting is sent only when the event carries an aid. The exposure is recorded either
        // way.
        if (event.aid.isNotEmpty()) {
            mViewModel.sendGreetMsg(event.aid, event.name)
        }
        Stat.exposure(2, 1052, 9010, "0-0", muGameParams = mapAny { put("room_id", mRoomId) })
    }

    /**
     * Keeps the send button in step with the field: disabled while the trimmed text is empty,
     * enabled otherwise. For example, typing only spaces leaves it off.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            binding.includeInputView.btnSend.isEnabled = !TextUtils.isEmpty(s.toString().trim())
        }
    }
}
