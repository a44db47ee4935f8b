/*
 * Hosts the app's main tabbed screen and turns app-wide signals into navigation, dialogs, banners
 * and badge counts. init sets the language, then shows the start page or goes straight to
 * initView. initView builds the pager and registers this activity for the long-connection command
 * ids; for logged-in users it also starts the heartbeat, the update check and the payment
 * connection. Afterwards, EventBus subscribers, handleRecvMessage pushes and presenter callbacks
 * feed updateRaddView, updateMeRadView and momentsUnread, which need mainTabs from initView.
 * onDestroy removes the registrations made in init and initView under the same class-name key.
 */
package `in`.lanrelin.liveher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.reflect.TypeToken
import com.qualebex.proto.BrarimexProtoBase.ResponseAck
import com.qualebex.proto.BrarimexProtoChat.ChatMsgMessage
import com.qualebex.proto.BrarimexProtoChat.FriendApplyMessage
import com.qualebex.proto.BrarimexProtoChat.NoticeMessage
import com.qualebex.proto.BrarimexProtoChat.OfficialMessage
import com.qualebex.proto.BrarimexProtoChat.RecallMsgMessage
import com.qualebex.proto.BrarimexProtoCommon.ErrorNotification
import com.qualebex.proto.BrarimexProtoRoom.BigGiftMessage
import com.qualebex.proto.BrarimexProtoRoom.CreateRoomNotifyMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomMicPKInviteMessage
import com.qualebex.proto.BrarimexProtoRoom.RoomPKInviteMessage
import com.qualebex.proto.BrarimexProtoRoom.UserWebTaskCompletionMessage
import com.qualebex.proto.BrarimexProtoRoom.UserWebTaskNoRewardMessage
import com.qualebex.proto.BrarimexProtoRoom.VipCardNumMessage
import com.qualebex.proto.BrarimexProtoUname.RidInfo
import com.qualebex.proto.BrarimexProtoUser.BCPopUpMessage
import com.qualebex.proto.BrarimexProtoUser.ClientLogReportMessage
import com.qualebex.proto.BrarimexProtoUser.FollowChangeMessage
import com.qualebex.proto.BrarimexProtoUser.GiftNamingMessage
import com.qualebex.proto.BrarimexProtoUser.MatchFriendNoticeMessage
import com.qualebex.proto.BrarimexProtoUser.NewGetResMessage
import com.qualebex.proto.BrarimexProtoUser.NewUserExpToastMessage
import com.qualebex.proto.BrarimexProtoUser.NewVisitorMessage
import com.qualebex.proto.BrarimexProtoUser.UserCommonPopupMessage
import com.qualebex.proto.BrarimexProtoUser.UserLevelUpMessage
import com.qualebex.proto.BrarimexProtoUser.UserMonitorMsg
import com.qualebex.proto.BrarimexProtoUser.VipActivationPopupMessage
import com.tencent.mars.xlog.Log

import con.youstar.live.SystemBarUtil

import `in`.lanrelin.liveher.config.ConstantParams
import `in`.lanrelin.liveher.controller.FCMController
import `in`.lanrelin.liveher.controller.LifecycleTaskController
import `in`.lanrelin.liveher.controller.RecommendController
import `in`.lanrelin.liveher.databinding.ActivityMainBinding
import `in`.lanrelin.liveher.databinding.DialogCreateRoomNotifyBinding
import `in`.lanrelin.liveher.databinding.ShareMomentNotifyBinding
import `in`.lanrelin.liveher.deeplink.DeepLinkJumpEvent
import `in`.lanrelin.liveher.dialog.ChatRoomRecommendDialog
import `in`.lanrelin.liveher.dialog.GameRoomRecommendDialog
import `in`.lanrelin.liveher.dialog.InputDialog
import `in`.lanrelin.liveher.dialog.MainActivitiesDialog
import `in`.lanrelin.liveher.dialog.RecommendedRoomDialog
import `in`.lanrelin.liveher.dialog.VipActiveDialog
import `in`.lanrelin.liveher.event.ActiveVipEvent
import `in`.lanrelin.liveher.event.BadgeLevelUpEvent
import `in`.lanrelin.liveher.event.BanDevEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.event.BuyVipEvent
import `in`.lanrelin.liveher.event.CheckMainUnreadEvent
import `in`.lanrelin.liveher.event.FollowNotificationDialogEvent
import `in`.lanrelin.liveher.event.GiftWallChangeEvent
import `in`.lanrelin.liveher.event.GlobalJumpEvent
import `in`.lanrelin.liveher.event.H5StartEvent
import `in`.lanrelin.liveher.event.ImHereEvent
import `in`.lanrelin.liveher.event.InappJumpEvent
import `in`.lanrelin.liveher.event.JumpCallMainTabEvent
import `in`.lanrelin.liveher.event.JumpCommonWebEvent
import `in`.lanrelin.liveher.event.JumpRoom
import `in`.lanrelin.liveher.event.JumpUniqueEvent
import `in`.lanrelin.liveher.event.JumpWebEvent
import `in`.lanrelin.liveher.event.KeepEvent
import `in`.lanrelin.liveher.event.MainTabChangeEvent
import `in`.lanrelin.liveher.event.MeUnreadEvent
import `in`.lanrelin.liveher.event.MomentListCommentEvent
import `in`.lanrelin.liveher.event.NewFansEvent
import `in`.lanrelin.liveher.event.NewUserRecommendDialogEvent
import `in`.lanrelin.liveher.event.OpenKickOutDialogEvent
import `in`.lanrelin.liveher.event.PageJumpEvent
import `in`.lanrelin.liveher.event.RefreshListEvent
import `in`.lanrelin.liveher.event.ReloadTheme
import `in`.lanrelin.liveher.event.RepostMomentEvent
import `in`.lanrelin.liveher.event.ResumeGetListEvent
import `in`.lanrelin.liveher.event.ReviceBigGiftEvent
import `in`.lanrelin.liveher.event.RoomKickOutEvent
import `in`.lanrelin.liveher.event.RoomMessageUnreadEvent
import `in`.lanrelin.liveher.event.SmallEvent
import `in`.lanrelin.liveher.event.StartMenuEvent
import `in`.lanrelin.liveher.event.StoreEvent
import `in`.lanrelin.liveher.event.TabChangeEvent
import `in`.lanrelin.liveher.event.TaskCenterRoomRedDotEvent
import `in`.lanrelin.liveher.event.TipDialogEvent
import `in`.lanrelin.liveher.event.TokenExpiredEvent
import `in`.lanrelin.liveher.event.UpdateTotalUnreadEvent
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.getStr
import `in`.lanrelin.liveher.expansion.h5Start
import `in`.lanrelin.liveher.expansion.loadImageToTarget
import `in`.lanrelin.liveher.expansion.strV
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.live.newroom.YSGameViewModelExt
import `in`.lanrelin.liveher.live.newroom.act.YSGameRoomActivity
import `in`.lanrelin.liveher.live.newroom.act.YSRoomActivity
import `in`.lanrelin.liveher.live.newroom.dialog.FollowNotificationDialog
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.LoginState
import `in`.lanrelin.liveher.loginv2.VsitorState
import `in`.lanrelin.liveher.mall.constant.MallConstant
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsCmdids
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.MessageListBean
import `in`.lanrelin.liveher.model.ResourceDownloadBean
import `in`.lanrelin.liveher.model.RickyEvent
import `in`.lanrelin.liveher.model.RidData
import `in`.lanrelin.liveher.model.RoomControl
import `in`.lanrelin.liveher.model.RoomParams
import `in`.lanrelin.liveher.model.UserBean
import `in`.lanrelin.liveher.model.YSNotificationInfo
import `in`.lanrelin.liveher.model.live.RoomInfoV2
import `in`.lanrelin.liveher.model.response.CheckMomentUnreadResponse
import `in`.lanrelin.liveher.model.response.CheckMsgResponse
import `in`.lanrelin.liveher.model.response.MainActivitiesData
import `in`.lanrelin.liveher.model.response.RoomGuidePopInfoData
import `in`.lanrelin.liveher.msg.noti.NotificationControl
import `in`.lanrelin.liveher.msg.noti.NotificationFactory
import `in`.lanrelin.liveher.pay.GooglePay
import `in`.lanrelin.liveher.permission.Permission
import `in`.lanrelin.liveher.permission.PermissionUtil
import `in`.lanrelin.liveher.play.record.RecordManager
import `in`.lanrelin.liveher.presenters.MainPresenter
import `in`.lanrelin.liveher.room_broadcast.RoomBroadcastAnimController
import `in`.lanrelin.liveher.room_broadcast.model.BigGiftInfo
import `in`.lanrelin.liveher.room_broadcast.model.PkInitiateInfo
import `in`.lanrelin.liveher.roshambo.dialog.RoshamboTipsDialog
import `in`.lanrelin.liveher.roshambo.https.HttpUrls
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.theme.HomeActivityControlImpl
import `in`.lanrelin.liveher.ui.act.BadgeDetailActivity
import `in`.lanrelin.liveher.ui.act.MallActivity
import `in`.lanrelin.liveher.ui.act.NewFriendsActivity
import `in`.lanrelin.liveher.ui.act.OfficialActivity
import `in`.lanrelin.liveher.ui.act.UniqueIDWebActivity
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.ui.act.WebGameActivity
import `in`.lanrelin.liveher.ui.frgms.ChatGroupFragment
import `in`.lanrelin.liveher.ui.frgms.HomeGroupFragment
import `in`.lanrelin.liveher.ui.frgms.MomentGroupFragment
import `in`.lanrelin.liveher.ui.frgms.SocialFragment
import `in`.lanrelin.liveher.ui.frgms.StartPageDialogFragment
import `in`.lanrelin.liveher.ui.interfaces.MainViewInterface
import `in`.lanrelin.liveher.utils.ChatUtils
import `in`.lanrelin.liveher.utils.GsonUtil
import `in`.lanrelin.liveher.utils.KeepViewUtil
import `in`.lanrelin.liveher.utils.LoginController
import `in`.lanrelin.liveher.utils.LoginTask
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.PreferenceUtils
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.utils.ToastUtil
import `in`.lanrelin.liveher.utils.ViewHelper
import `in`.lanrelin.liveher.utils.notification.NotificationUtil
import `in`.lanrelin.liveher.viewmodel.MainViewModel
import `in`.lanrelin.liveher.widget.dialog.ActTaskCompleteDialog
import `in`.lanrelin.liveher.widget.dialog.DialogCenter
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LevelUp2Dialog
import `in`.lanrelin.liveher.widget.dialog.PkInviteDialog
import `in`.lanrelin.liveher.widget.dialog.TipCommonDialog
import `in`.lanrelin.liveher.widget.dialog.WebDialog

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), MainViewInterface,
    BusinessHandler, NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Assigned in init. The presenter reports back through checkMsgResponse and
     * checkMomentUnreadResponse.
     */
    internal lateinit var mainPresenter: MainPresenter
    /**
     * Tab keys from the main_key_tabs array, set only in initView. initView can run 200 ms after
     * init, so the badge updaters check isInitialized and drop counts that arrive earlier. They
     * look up the keys "2", "3" and "4" in it.
     */
    private lateinit var mainTabs: Array<String>
    private var mallResDownloadDisposable: Disposable? = null
    /**
     * Moment id of the last MomentListCommentEvent. The input dialog's callback reads this field
     * when the text is sent, so a newer event replaces the target of a comment still being typed.
     */
    var mid: String = ""

    val viewModel: MainViewModel by viewModels()

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        Log.w(TAG, "init", "mainInit")
        // Until this assignment languageType is ENGLISH, so resources fetched while the binding
        // was inflated used the English locale. getResources reads the new value from here on.
        languageType = MultiLanguageUtil.getInstance().getLanguageType(this)
        // the bottom bar's titles were set while the binding was built, before languageType was read
        binding.mBottomBar.reDrawText()
        mainPresenter = MainPresenter(this)
        // -1 means the caller passed no intent_key_page_source; that case shows
        // StartPageDialogFragment, whose dismissal runs onStartPageDismiss. A caller that passes
        // the extra skips the start page.
        val pageSource = intent.getIntExtra("intent_key_page_source", -1)
        if (pageSource == -1) {
            StartPageDialogFragment().tryShow(supportFragmentManager) {
                onStartPageDismiss()
            }
            // initView waits 200 ms rather than for the start page's dismissal, so the pager and
            // the long-connection registrations are set up without waiting for the user.
            lifecycleScope.launch {
                delay(200)
                initView()
            }
        } else {
            onStartPageDismiss()
            initView()
        }
        // The app-wide red dot mirrors mRedDotFlow, which handleRecvMessage sets on
        // NewGetResMessage; collectLatest keeps only the newest value.
        val appViewModel = CommonApplication.getInstance().appViewModel
        lifecycleScope.launch {
            appViewModel.mRedDotFlow.collectLatest {
                binding.redDot.isVisible = it
            }
        }

        // Notifications need a runtime permission from API 33. The result callback is empty, so a
        // denial is not handled here.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtil.request(this, {}, Permission.POST_NOTIFICATIONS)
        }

        // The collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        collectUiState(lifecycleScope)

        // Registered under this class name, the same key onDestroy uses to remove it. Only
        // res_type 2 is acted on; other types are only logged.
        ResourceDownload2Manager.getInstance().addDownloadListener(
            MainActivity::class.java.name,
            ResourceDownload2Manager.DownloadResult(onSuccess = { bean: ResourceDownloadBean, fromCache: Boolean ->
                Log.d(TAG, "", "资源下载完成, bean:$bean")
                when (bean.res_type) {
                    2 -> {
                        //这里要判断mmkv状态是是否需要刷新
                        Log.d(TAG, "", "主题解压完成，改变解压状态")
                        // The old flag is read before it is set to true, so the theme reload runs
                        // only on the first finished unzip. Stored false → set true → reload; a
                        // later download reads true and skips it. A missing MMKV instance counts
                        // as false.
                        val state =
                            YSPreferencesManager.mMMKV?.getBoolean("app_theme_unzip_state", false) ?: false
                        YSPreferencesManager.setValue(
                            "app_theme_unzip_state",
                            true
                        )

                        if (!state) {
                            // Both reload steps run on the IO dispatcher, off the main thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                mainActivityInitReloadTheme()
                                postReloadTheme()
                            }
                        }
                    }

                    else -> {}
                }
            })
        )
    }

    /**
     * 初始化
     */
    private fun initView() {
        Log.w(TAG, "init", "initView")
        Count.getInstance().onEventV2("enter_home")
        Count.getInstance().setNightModeSettings(NightModeUtil.getCurrentMode())

        // offscreenPageLimit equals the page count, so no tab page is torn down when another tab
        // is selected.
        mainTabs = resources.getStringArray(R.array.main_key_tabs)
        val adapter = MainPagerAdapter(supportFragmentManager, this, mainTabs)
        binding.mainViewpager.offscreenPageLimit = adapter.count
        binding.mainViewpager.adapter = adapter
        NotificationControl.getInstance().putMarsTopic()
        // This activity becomes the BusinessHandler for each main command id, keyed by its class
        // name. handleRecvMessage then receives those pushes, and onDestroy removes the same
        // entries.
        MarsCmdids.getMainCmdids().forEach {
            MarsManagerService.getInstance().put(it, MainActivity::class.java.name, this)
        }
        // Runs on IO. An empty stored uid means visitor state, and the login-only steps below
        // depend on the state chosen here.
        lifecycleScope.launch(Dispatchers.IO) {
            val uid = PreferenceUtils.getPrefString("uid", "")
            LoginManager.getInstance()
                .setUserState(if (TextUtils.isEmpty(uid)) VsitorState() else LoginState())
            // One-shot flag: reported once, then cleared so later launches do not count it again.
            if (PreferenceUtils.getPrefBoolean("newuser_go_frontpage", false)) {
                Count.getInstance().onEvent("new_user_go_frontpage")
                PreferenceUtils.setPrefBoolean("newuser_go_frontpage", false)
            }
            Count.getInstance().onEvent("new_user_homepage")
            // Registered here and unregistered in onDestroy; onConnected and onDisconnected are
            // the callbacks.
            NetworkUtils.registerNetworkStatusChangedListener(this@MainActivity)
            // Only logged-in users get the heartbeat, the in-app update check, the FCM jump and
            // the payment connection.
            if (LoginManager.getInstance().isLogin()) {
                MarsManagerService.getInstance().startMarsHeartbeat()
                // checkUpdate runs as a child coroutine, so it does not hold up
                // FCMController.tryJump and GooglePay.payConnection.
                launch {
                    checkUpdate()
                }
                FCMController.tryJump(thisAty, this)
                GooglePay.payConnection()
            }
        }
        // The launch above returns at once, so setViewsAndEvents runs on the main thread without
        // waiting for the user state to be set.
        setViewsAndEvents()
        pushNotificationStateReport()
        lifecycleScope.launch { mainActivityInitViewCoroutine() }
    }

    /**
     * 初始化、ui
     */
    private fun setViewsAndEvents() {
        HomeActivityControlImpl.setMainBackground(binding.mPageTopView)
        HomeActivityControlImpl.showKonfettiView(binding.mKonfettiView)
        // The listener receives the new and the previous tab. The starting page comes from the
        // launcher's getMainPage.
        binding.mBottomBar.setItemClickListener(AppApplication.getLauncher().getMainPage()) { position: BottomBar, lastPosition: BottomBar ->
            if (position == lastPosition) {
                // Tapping the selected tab again refreshes its list
                when (position) {
                    // Each RefreshListEvent names the page fragment to refresh. A repeat tap on ME
                    // or any other tab does nothing.
                    BottomBar.ROOM -> EventBus.getDefault()
                        .post(RefreshListEvent(HomeGroupFragment::class.java.name))

                    BottomBar.MOMENT -> EventBus.getDefault()
                        .post(RefreshListEvent(MomentGroupFragment::class.java.name))

                    BottomBar.CHAT -> EventBus.getDefault()
                        .post(RefreshListEvent(ChatGroupFragment::class.java.name))

                    BottomBar.SOCIAL -> EventBus.getDefault()
                        .post(RefreshListEvent(SocialFragment::class.java.name))

                    else -> {}
                }
            } else {
                // joinSocial runs before the page switch, on each move to SOCIAL.
                if (position == BottomBar.SOCIAL) {
                    AppApplication.getLauncher().joinSocial()
                }
                tabSelected(position)
            }
        }
        // Swiping is off. Pages change only through the bottom bar and the direct setCurrentItem
        // calls in the event handlers.
        binding.mainViewpager.setPagingEnabled(false)

        viewModel.fetchMe()
    }

    /**
     * Applies a tab switch in this order: status bar, page, MainTabChangeEvent for any tab but
     * ROOM, then the visitor check. A visitor opening CHAT or ME gets the login check and returns
     * early. By then the page has already switched, but NotificationControl has not learned the
     * current tab.
     */
    private fun tabSelected(position: BottomBar) {
        if (position == BottomBar.SOCIAL) {
            // Only SOCIAL passes false as the last argument; the colour stays transparent for
            // every tab.
            SystemBarUtil.setStatusBarColor(window, color = Color.TRANSPARENT, false)
        } else {
            SystemBarUtil.setStatusBarColor(window, color = Color.TRANSPARENT, true)
        }
        binding.mainViewpager.currentItem = position.index()
        if (position != BottomBar.ROOM) {
            EventBus.getDefault().post(MainTabChangeEvent(true))
        }
        if (position == BottomBar.CHAT || position == BottomBar.ME) {
            if (LoginManager.getInstance().isVsitor()) {
                LoginManager.getInstance().loginCheck(this) {}
                return
            }
        }
        NotificationControl.getInstance().currentTab(position.index())
        Log.e("MainActivity", "onTabSelected", "current position...")
    }

    /**
     * Registered by checkUpdate and onActivityResult and removed in onDestroy. Once a flexible
     * update reports DOWNLOADED, it installs it with completeUpdate.
     */
    private var mInAppUpdateListener: InstallStateUpdatedListener = InstallStateUpdatedListener {
        Log.i(TAG, "onStateUpdate", "installState:" + it.installStatus())
        if (it.installStatus() == InstallStatus.DOWNLOADED) {
            mAppUpdateManager.completeUpdate()
        }
    }

    /**
     * Called on the start page's dismissal or straight from init. Logged-in users get the sign
     * check and deep-link handling; the splash flag is raised in every case.
     */
    private fun onStartPageDismiss() {
        if (LoginManager.getInstance().isLogin()) {
            viewModel.checkSign()
            checkDeepLink()
        }
        CommonApplication.getInstance().appViewModel.mSplashFlow.update { true }
    }

    /**
     * 处理deepLink
     */
    private fun checkDeepLink() {
        // launchWhenCreated plus a 500 ms delay postpone deep-link handling past creation. If
        // deepLinkViewModel has no flow, nothing is collected.
        lifecycleScope.launchWhenCreated {
            delay(500)
            // Null values are dropped, only DeepLinkJumpEvent instances pass, and consecutive
            // equal events are collapsed.
            CommonApplication.getInstance().deepLinkViewModel.mDeepLinkFlow?.let { flow ->
                flow.mapNotNull { it }.filterIsInstance<DeepLinkJumpEvent>().distinctUntilChanged()
                    .collectLatest { deepLinkEvent ->
                        deepLinkEvent.let {
                            // The flow is cleared before the jump, so the handled link is no
                            // longer pending in the shared flow.
                            flow.value = null
                            handleDeepLink(it)
                        }
                    }
            }
        }
    }

    /**
     * Created on first use. The listener, checkUpdate and onDestroy share this instance, so
     * registerListener and unregisterListener act on the same manager.
     */
    val mAppUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Timestamp taken in onCreateViewBinding, before init runs.
     */
    internal var startTime = 0L

    override fun autoPadding() = false

    /**
     * Makes both system bars transparent and wires the bottom bar to the pager before init. Each
     * chained call returns the bar, so the order is bind, adapt navigation, load animations, then
     * draw text.
     */
    override fun onCreateViewBinding(): ActivityMainBinding {
        startTime = System.currentTimeMillis()
        return ActivityMainBinding.inflate(layoutInflater).apply {
            SystemBarUtil.setNavigationBarColor(window, Color.TRANSPARENT)
            SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT)
            mBottomBar
                .bindViewPager(mainViewpager)
                .adaptNav()
                .initAnim()
                .reDrawText()
        }
    }

    /**
     * Request code 10000 is the one checkUpdate passes to startUpdateFlowForResult; resultCode 0
     * is Activity.RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult", "requestCode:$requestCode, resultCode:$resultCode")
        // The in-app update flow was cancelled: remember the time and keep listening
        if (requestCode == 10000 && resultCode == 0) {
            YSPreferencesManager.setValue("in_app_update_time", System.currentTimeMillis())
            mAppUpdateManager.registerListener(mInAppUpdateListener)
        }
    }

    /**
     * Only non-visitor users are handled; for a visitor the new intent reaches only super.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (!LoginManager.getInstance().isVsitor()) {

            // A non-empty roomId opens that room. isNotiClick only adds a statistics event.
            var roomId = intent.getStringExtra("roomId")
            if (!TextUtils.isEmpty(roomId)) {
                if (intent.getBooleanExtra("isNotiClick", false)) {
                    Count.getInstance().onEvent("push_noti_click_event_8")
                }
                LoginManager.getInstance().goRoom(this, roomId, "", true)
            }
            // A missing position defaults to ROOM; a negative one skips both the tab switch and
            // the menu event.
            val position = intent.getIntExtra("position", BottomBar.ROOM.index())
            Log.d("MainActivity", "onNewIntent ", "pos:$position")
            if (position > -1) {
                binding.mBottomBar.runCallPosition(position)
                val pos = intent.getIntExtra("menu_pos", 0)
                val menuKey = intent.getStringExtra("name")
                if (menuKey != null) {
                    // The StartMenuEvent is posted 200 ms after the tab switch is requested,
                    // through the pager's message queue. menu_pos defaults to 0.
                    binding.mainViewpager.postDelayed({
                        EventBus.getDefault().post(
                            StartMenuEvent(
                                pos,
                                menuKey
                            )
                        )
                    }, 200)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.w(TAG, "init", "onResume")
        // isCheckMsg is consumed once: cleared, then the unread check runs 1 s later. A visitor
        // leaves the flag set, so the check waits for a later resume as a logged-in user.
        if (NotificationControl.getInstance().isCheckMsg()) {
            if (!LoginManager.getInstance().isVsitor()) {
                NotificationControl.getInstance().isCheckMsg = false
                lifecycleScope.launch {
                    delay(1000)
                    mainPresenter.checkMsg()
                }
            }
        }

        // Shows the floating kept-room view. A game room from YSGameViewModelExt comes first and
        // returns; otherwise a RoomBizV2 room is used. With neither, nothing is shown; visitors
        // see neither.
        if (!LoginManager.getInstance().isVsitor()) {
            if (YSGameViewModelExt.getLiveViewModels()
                    .inRoom()
            ) {
                val roomInfoData = YSGameViewModelExt.getLiveViewModels().getUiStateFlow().value
                // A missing game config or icon gives an empty icon URL.
                KeepViewUtil.getInstance().show(this, roomInfoData.mRoomId, roomInfoData.mGameConfig?.keepIconUrl?:"")
                return
            }

            val roomInfoV2 = RoomBizV2.Companion.getInstance().mRoomInfo

            roomInfoV2?.let {
                KeepViewUtil.getInstance().show(this, it.roomConfig.roomId, it.roomConfig.roomHead)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.w(TAG, "init", "onPause")
        // Removes any soft-input listener on this window at each pause.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        // Notification state at the last pause: 1 enabled, 2 disabled. It stays 0 until the first
        // pause.
        lastNotifityStatus = if (NotificationUtils.areNotificationsEnabled()) {
            1
        } else {
            2
        }
    }

    /**
     * Asks the Play Core update manager for update info. An update already downloaded is installed
     * at once. Otherwise an available flexible update starts the flow with request code 10000,
     * which onActivityResult answers. The stored in_app_update_time is only logged here. Failures
     * and SendIntentException are logged and otherwise ignored.
     */
    fun checkUpdate() {
        val appUpdateInfoTask: Task<AppUpdateInfo> = mAppUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val lastInappTime =
                YSPreferencesManager.mMMKV?.getLong("in_app_update_time", 0L) ?: 0L
            Log.d(TAG, "checkUpdate", "lastInappTime:$lastInappTime")
            Log.d(
                TAG,
                "checkUpdate",
                "updatePriority:" + appUpdateInfo.updatePriority() +
                        ", updateAvailability:" + appUpdateInfo.updateAvailability() +
                        ", isFlexibleUpdateAllowed:" + appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                ) +
                        ", installStatus:" + appUpdateInfo.installStatus() +
                        ", isImmediateUpdateAllowed:" + appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            )
            // A flexible update downloaded in an earlier session is completed before any new flow
            // starts.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                mAppUpdateManager.completeUpdate()
                return@addOnSuccessListener
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // The listener is registered before the flow starts, so a download that finishes
                // during the flow still triggers completeUpdate.
                mAppUpdateManager.registerListener(mInAppUpdateListener)
                try {
                    mAppUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        10000
                    )
                    return@addOnSuccessListener
                } catch (e: IntentSender.SendIntentException) {
                    Log.d(TAG, "checkUpdate", "startUpdateFlowForResult exception:$e")
                }
            }

        }
            .addOnFailureListener {
                Log.d(TAG, "checkUpdate", "exception:$it")
            }
    }

    /**
     * Each resource lookup of this activity comes through here. It pins the font scale to 1.0 and
     * the locale to languageType, and calls updateConfiguration only when one of them differed.
     * Example: system font scale 1.3 with the locale already matching sets fontScale to 1.0 and
     * updates once. The next call finds both equal and changes nothing.
     */
    override fun getResources(): Resources {
        val locale = MultiLanguageUtil.getInstance().getLanguageLocale(languageType)
        return super.getResources().also { res ->
            val metrics = res.displayMetrics
            val conf = res.configuration
            var update = false
            if (conf.fontScale != 1.0f) {
                conf.fontScale = 1.0f
                update = true
            }
            val oldLocale = conf.locale
            if (!MultiLanguageUtil.getInstance().isSameLocale(oldLocale, locale)) {
                // setLocales needs API 24 (N); older systems take the single-locale setter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    conf.setLocales(LocaleList(locale))
                } else {
                    conf.setLocale(locale)
                }
                update = true
            }
            if (update) {
                res.updateConfiguration(conf, metrics)
            }
        }
    }

    /**
     * Starts as ENGLISH and is read from MultiLanguageUtil in init. getResources uses it on every
     * call.
     */
    private var languageType = MultiLanguageUtil.ENGLISH

    /**
     * Shows the PK-expired notice on the top activity; only confirming runs onEventPkInitiate with
     * the same bean. With no top activity nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: PkInitiateInfo) {
        ActivityUtils.getTopActivity()?.let { context ->
            val title = context.getString(R.string.str_pk_expired_title)
            val content = context.getString(R.string.str_pk_expired_content)
            val confirm = context.getString(R.string.str_pk_expired_know)
            TipCommonDialog(
                context,
                title,
                content,
                confirm = confirm,
                confirmBack = {
                    onEventPkInitiate(bean)
                }
            ).show()
        }
    }

    /**
     * Requests room guide pop-up data. collectUiState shows whatever new roomGuidePopInfoData the
     * state then holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: NewUserRecommendDialogEvent) {
        viewModel.roomGuidePopInfo(bean.id, bean.pageName)
    }

    /**
     * One main-thread subscriber dispatches many BaseEvent subtypes by type. A bare return inside
     * a branch leaves the whole method; that is how StoreEvent and BanDevEvent stop when no usable
     * top activity exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is TabChangeEvent -> {
                // Sets the pager directly with smooth scrolling, so tabSelected's status bar,
                // tab-change event and visitor check do not run.
                binding.mainViewpager.setCurrentItem(event.mainPos, true)
            }

            // the match dialog's "create a game": a room of the user's own for the game, or first a room to create
            is `in`.lanrelin.liveher.event.MatchGameCreateEvent -> viewModel.startNewMatching(this, event.mGameType, {
                `in`.lanrelin.liveher.dialog.CreateRoomDialog().show(supportFragmentManager)
            }) { roomId ->
                if (`in`.lanrelin.liveher.utils.RoomUtils.isGameRoom(roomId)) LoginManager.getInstance().goGameRoom(roomId)
                else LoginManager.getInstance().goRoom(this, `in`.lanrelin.liveher.model.RoomParams(roomId), 0)
            }

            is MomentListCommentEvent -> {
                mid = event.mid
                InputDialog.newInstanse { text, list ->
                    mainPresenter.commentMoment(text, mid, list)
                }.show(supportFragmentManager)
            }

            is MeUnreadEvent -> {
                updateMeRadView(event.num)
            }

            is StoreEvent -> {
                // No top activity, or one that is finishing, ends the handler.
                ActivityUtils.getTopActivity()?.let {
                    if (it.isFinishing) return
                } ?: return
                // Code 55 gets the no-coin dialog for the current room id instead of the recharge
                // paths below.
                if (event.code == 55) {
                    DialogFactory.createNoCoinDialog(
                        ActivityUtils.getTopActivity() as FragmentActivity,
                        RoomBizV2.Companion.getInstance().getRoomID()
                    )
                    return
                }
                // Roshambo create gives statType 19 and join gives 20. The tips dialog's back
                // action opens recharge with statType 0.
                if (TextUtils.equals(event.url, HttpUrls.getROSHAMBO_CREATE()) ||
                    TextUtils.equals(event.url, HttpUrls.getROSHAMBO_JOIN())
                ) {
                    //石头剪刀布
                    val type: Int =
                        if (TextUtils.equals(event.url, HttpUrls.getROSHAMBO_CREATE())) {
                            19
                        } else {
                            20
                        }
                    RoshamboTipsDialog(ActivityUtils.getTopActivity(), 0, backClickListener = {
                        //跳充值
                        DialogFactory.createRechargeDialog(
                            ActivityUtils.getTopActivity() as FragmentActivity,
                            0
                        )
                    }, statType = type).show()
                } else {
                    var statType = 0
                    try {
                        // statType comes from parameterJson. A missing key gives 0 through optInt,
                        // and unparsable JSON keeps 0. Example: {"statType":7} opens recharge with
                        // 7.
                        statType = JSONObject(event.parameterJson).optInt("statType")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    DialogFactory.createRechargeDialog(
                        ActivityUtils.getTopActivity() as FragmentActivity,
                        statType
                    )
                }
            }

            is BadgeLevelUpEvent -> {
                DialogFactory.createBadgeLevelUpDialog(this, event.bean)
            }

            // a big gift told to this user alone by FCM (t=90): its JSON is the long link's BigGiftMessage
            is ReviceBigGiftEvent -> runCatching { JSONObject(event.data) }.getOrNull()?.let { addBigGiftBroadcast(bigGiftOf(it)) }

            is TokenExpiredEvent -> {
                LoginController.logout()
            }

            is CheckMainUnreadEvent -> {
                mainPresenter.checkMsg()
            }

            is UpdateTotalUnreadEvent -> {
                // update_type selects set, add or reduce in updateRaddView.
                updateRaddView(event.total_unread, event.update_type)
            }

            is OpenKickOutDialogEvent -> {
                showKickOut(event.msg)
            }

            is JumpRoom -> {
                LoginManager.getInstance().goRoom(this, event.roomId)
            }

            is BanDevEvent -> {
                // Only type 1 shows a dialog. Its confirm action finishes whichever activity is on
                // top when tapped.
                ActivityUtils.getTopActivity()?.let {
                    if (it.isFinishing) return
                } ?: return
                if (event.type == 1) {
                    TipCommonDialog(
                        ActivityUtils.getTopActivity(),
                        message = event.msg,
                        confirm = getString(R.string.global_cancel),
                        cancel = getString(R.string.global_sure),
                        confirmBack = {
                            ActivityUtils.getTopActivity()?.finish()
                        }
                    ).show()
                }
            }

            is RepostMomentEvent -> {
                // Builds a temporary banner in the top activity's content frame, 8 dp below the
                // status bar. It fades in over 300 ms and is removed after 4 s unless that
                // activity is finishing.
                ActivityUtils.getTopActivity()?.let { context ->
                    val container =
                        context.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                    val mBinding = ShareMomentNotifyBinding.inflate(layoutInflater)
                    mBinding.root.isClickable = true
                    // Clicking the notice opens a 1v1 chat with the user from the event
                    val onClick = View.OnClickListener { view ->
                        Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString())
                        // The chat partner is rebuilt from the event's fields; age is stored as a
                        // string.
                        val user = UserBean().apply {
                            age = event.age.toString()
                            aid = event.aid
                            gender = event.gender
                            head = event.head
                            name = event.name
                            viplevel = event.viplevel
                        }
                        LoginManager.getInstance().go1v1Chat(this@MainActivity, user, 0)
                    }
                    // Types 1 to 4 pick specific labels, and any other type falls back to
                    // R.string.sended. The title has cases only for types 1 and 2.
                    mBinding.txtName.setText(
                        when (event.type) {
                            1 -> R.string.my_group
                            2 -> R.string.room_list_title
                            3 -> R.string.msg_follow_str
                            4 -> R.string.toast_introduce_friends_friend
                            else -> R.string.sended
                        }
                    )
                    mBinding.txtTitle.setText(
                        if (event.type == 1) {
                            R.string.moment_view_group
                        } else if (event.type == 2) {
                            R.string.moment_view_room
                        } else {
                            R.string.moment_view_content
                        }
                    )
                    mBinding.root.setOnClickListener(onClick)
                    val params = FrameLayout.LayoutParams(-1, -2)
                    val statusBarHeight = SystemBarUtil.getStatusBarHeight(this)
                    params.topMargin = statusBarHeight + SizeUtils.dp2px(8f)
                    container.addView(mBinding.root, params)
                    ViewHelper.fadeIn(mBinding.root, 300, null, pop = true)

                    container.postDelayed({
                        if (!context.isFinishing) {
                            container.removeView(mBinding.root)
                        }
                    }, 4 * 1000L)
                    return
                }
            }

            is JumpWebEvent -> {
                // An empty URL opens nothing. The top activity only builds the intent;
                // startActivity is called on this activity.
                if (event.url.isNotEmpty()) {
                    val context = ActivityUtils.getTopActivity() ?: this
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", event.url)
                    startActivity(intent)
                }
                return
            }

            is JumpUniqueEvent -> {
                // Same handling as JumpWebEvent, but it opens UniqueIDWebActivity.
                if (event.url.isNotEmpty()) {
                    val context = ActivityUtils.getTopActivity() ?: this
                    val intent = Intent(context, UniqueIDWebActivity::class.java)
                    intent.putExtra("url", event.url)
                    startActivity(intent)
                }
                return
            }

            is TipDialogEvent -> {
                // A single-button tip: the cancel label is empty.
                ActivityUtils.getTopActivity()?.let {
                    TipCommonDialog(
                        it,
                        event.msg,
                        confirm = it.getString(R.string.global_sure),
                        cancel = ""
                    ).show()
                }
                return
            }

            is InappJumpEvent -> {
                // With no top activity the branch falls through and nothing opens.
                ActivityUtils.getTopActivity()?.let {
                    it.h5Start(
                        event.type,
                        event.url,
                        event.roomId,
                        event.aid,
                        event.enterType
                    )
                    return
                }
            }

            is RoomControl -> {
                // A room disconnect closes the room with the disconnect notice; a kick-out uses
                // type 1.
                Log.d(TAG, "onEvent", "ROOM_DISCONNECTED")
                closeRoom(0)
            }
            is RoomKickOutEvent -> {
                closeRoom(1)
            }

        }
    }

    /**
     * Leaves whichever room is active and tells the user. The game room and the RoomBizV2 room are
     * checked separately. Each room found is cleared first; then its activity is finished when
     * there is no top activity, or openDialog runs. The fallback lambda used without a top
     * activity finishes YSGameRoomActivity.
     */
    private fun closeRoom(type: Int) {
        val context = ActivityUtils.getTopActivity()
        // type 0: the disconnect notice (RoomDisconnectDialog), else the kick-out notice
        val openDialog: () -> Unit = context?.let { CloseRoomOpenDialog(type, it, this) } ?: {
            ActivityUtils.finishActivity(YSGameRoomActivity::class.java)
        }

        // Only a game view model that reports being in a live room is cleared.
        if (YSGameViewModelExt.hasViewModel()) {
            if (YSGameViewModelExt.getLiveViewModels().inLiveRoom()) {
                YSGameViewModelExt.clearLiveViewModel()
                if (context == null) {
                    //在没有界面的情况下，处于房间，则强制退出
                    ActivityUtils.finishActivity(YSGameRoomActivity::class.java)
                } else {
                    openDialog()
                }
            }
        }

        // A non-empty RoomBizV2 room id marks an active room there.
        if (RoomBizV2.Companion.getInstance().getRoomID().isNotEmpty()) {
            RoomBizV2.Companion.getInstance().clearRoom()
            if (context == null) {
                //在没有界面的情况下，处于房间，则强制退出
                ActivityUtils.finishActivity(YSRoomActivity::class.java)
            } else {
                openDialog()
            }
        }
    }

    /**
     * Needs a top activity. An empty msg gives the alert_title_off title and the alert_content_off
     * body; otherwise the room_off title with the given message. The single button runs
     * MainActivityKickOutFinish.
     */
    internal fun showKickOut(msg: String = "") {
        val context: Activity = ActivityUtils.getTopActivity() ?: return
        TipCommonDialog(
            context,
            getString(if (msg.isEmpty()) R.string.alert_title_off else R.string.room_off),
            message = msg.ifEmpty {
                getString(R.string.alert_content_off)
            },
            confirm = getString(R.string.global_sure),
            cancel = "",
            confirmBack = MainActivityKickOutFinish
        ).show()
    }


    /** A BigGiftMessage from its JSON form (proto field names in lowerCamelCase). */
    private fun bigGiftOf(json: JSONObject): BigGiftMessage {
        // Missing keys fall back to empty strings and 0 through optString and optInt. A missing
        // fromRidInfo yields an empty rid and level 0.
        val rid = json.optJSONObject("fromRidInfo") ?: JSONObject()
        return BigGiftMessage.newBuilder().setRoomRid(json.optString("roomRid"))
            .setFromRidInfo(RidInfo.newBuilder().setRid(rid.optString("rid")).setLevel(rid.optInt("level")).build())
            .setFromRoomId(json.optString("fromRoomId")).setFromName(json.optString("fromName"))
            .setFromHead(json.optString("fromHead")).setFromVipLevel(json.optInt("fromVipLevel"))
            .setToName(json.optString("toName")).setGiftId(json.optInt("giftId")).setGiftIcon(json.optString("giftIcon"))
            .setNumber(json.optInt("number")).setLevel(json.optInt("level")).setSendType(json.optInt("sendType"))
            .setGiftName(json.optString("giftName")).setGiftNameAr(json.optString("giftNameAr"))
            .setFromVipMedal(json.optString("fromVipMedal")).build()
    }

    /**
     * controller添加原生礼物动画
     */
    fun addBigGiftBroadcast(data: BigGiftMessage) {
        // Decides whether the global big-gift animation shows on the top activity. On this
        // activity it needs the ROOM tab selected and showGlobalOutRoom. On a YSRoomActivity only
        // showGlobalInRoom counts, and any other top activity shows nothing.
        val topACT: Activity = ActivityUtils.getTopActivity()
        var launcherGlobalBroadcast =
            topACT == this && binding.mBottomBar.getSelectedTabPosition() == BottomBar.ROOM && CommonApplication.getInstance().appViewModel.showGlobalOutRoom
        // Compares simple class names, not class objects.
        val isTopActivityYSRoomAc = topACT::class.simpleName == YSRoomActivity::class.simpleName

        if (isTopActivityYSRoomAc) launcherGlobalBroadcast =
            CommonApplication.getInstance().appViewModel.showGlobalInRoom
        if (!launcherGlobalBroadcast)
            return
        val info: RoomInfoV2? = RoomBizV2.Companion.getInstance().getRoomInfo()
        // Example: if the current room has a non-zero pwd and the gift came from another room id,
        // the gift is dropped. A gift from the same room, or any gift when no room is active (pwd
        // null), goes on.
        val pwd: Int? = info?.getRoomConfig()?.pwd
        //有密码并且跨房的不添加到全局
        if (pwd != null && pwd != 0 && data.fromRoomId != RoomBizV2.Companion.getInstance().getRoomID())
            return

        val decorView: View = topACT.getWindow().getDecorView()
        val viewGroup = decorView as ViewGroup
        // One container and one RoomBroadcastAnimController exist per decor view. The first gift
        // on an activity creates both and stores the controller as a view tag, and later gifts
        // reuse it, so their animations go through the same controller.
        var frameLayout =
            viewGroup.findViewById(com.brarimex.merge.R.id.controller_bigGiftBroadcastParent) as FrameLayout?
        Log.d(TAG, "addBigGiftBroadcast", "frameLayout :$frameLayout")
        if (frameLayout == null) {
            frameLayout = FrameLayout(topACT)
            frameLayout.id = com.brarimex.merge.R.id.controller_bigGiftBroadcastParent
            viewGroup.addView(frameLayout, ViewGroup.MarginLayoutParams(-1, -1))
            frameLayout.setTag(
                com.brarimex.merge.R.id.controller_bigGiftBroadcast,
                RoomBroadcastAnimController(topACT, frameLayout)
            )
        }
        val tag = frameLayout.getTag(com.brarimex.merge.R.id.controller_bigGiftBroadcast)
        var roomBroadcastAnimController: RoomBroadcastAnimController? = null
        if (tag is RoomBroadcastAnimController) roomBroadcastAnimController = tag
        if (roomBroadcastAnimController != null) {
            // Copies the message fields into the model the controller shows.
            val bigGiftInfo = BigGiftInfo()
            bigGiftInfo.room_rid = data.roomRid
            bigGiftInfo.fromRidInfo = RidData(data.fromRidInfo.rid, data.fromRidInfo.level)
            bigGiftInfo.roomid = data.fromRoomId
            bigGiftInfo.from_name = data.fromName
            bigGiftInfo.from_head = data.fromHead
            bigGiftInfo.from_vip_level = data.fromVipLevel
            bigGiftInfo.to_name = data.toName
            bigGiftInfo.gift_id = data.giftId
            bigGiftInfo.gift_icon = data.giftIcon
            bigGiftInfo.number = data.number
            bigGiftInfo.level = data.level
            bigGiftInfo.send_type = data.sendType
            bigGiftInfo.giftName = data.giftName
            bigGiftInfo.giftNameAr = data.giftNameAr
            bigGiftInfo.fromVipMedal = data.fromVipMedal
            roomBroadcastAnimController.let { controller ->
                controller.show(bigGiftInfo)
            }
        }
    }


    //未读消息数
    fun updateRaddView(unread: Int, updateType: Int = 0) {
        // Updates the CHAT unread badge: updateType 0 sets the count, 1 adds, 2 reduces, and any
        // other value leaves it unchanged. Example: badge 4 with (1, 1) gives 5. The new total is
        // mirrored into RoomBizV2.unreadMsg and posted as RoomMessageUnreadEvent. Nothing happens
        // before initView sets mainTabs, or if no key is "3".
        if (::mainTabs.isInitialized) {
            for (i in mainTabs.indices) {
                if ("3" == mainTabs[i]) {
                    val unreadView =
                        binding.mBottomBar.getUnreadViewByPosition(BottomBar.CHAT)
                    when (updateType) {
                        0 -> unreadView.nums = unread
                        1 -> unreadView.addNums(unread)
                        2 -> unreadView.reduceNums(unread)
                    }
                    val unReadMsg: Int = unreadView.nums
                    RoomBizV2.Companion.getInstance().unreadMsg = unReadMsg
                    EventBus.getDefault().post(RoomMessageUnreadEvent(unReadMsg))
                    break
                }
            }
        }
    }

    /**
     * Shows the ME red dot for a positive count and hides it otherwise; needs key "4" in mainTabs.
     * The push handlers call it only with positive values, so they never hide it.
     */
    fun updateMeRadView(num: Int) {
        if (::mainTabs.isInitialized) {
            for (i in mainTabs.indices) {
                if ("4" == mainTabs[i]) {
                    binding.mBottomBar.getRedDotViewByPosition(BottomBar.ME).visibility =
                        if (num > 0) View.VISIBLE else View.GONE
                    break
                }
            }
        }
    }

    /** The following feed read (UnreadEvent): the moments dot follows its count. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentsUnread(params: `in`.lanrelin.liveher.model.UnreadEvent) = momentsUnread(RickyEvent(params.num))

    /**
     * Moments red dot follows the count and needs key "2". checkMomentUnreadResponse and the
     * UnreadEvent subscriber both route here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun momentsUnread(params: RickyEvent) {
        if (::mainTabs.isInitialized) {
            for (i in mainTabs.indices) {
                if ("2" == mainTabs[i]) {
                    binding.mBottomBar.getRedDotViewByPosition(BottomBar.MOMENT).visibility =
                        if (params.count > 0) View.VISIBLE else View.GONE
                    break
                }
            }
        }
    }

    /**
     * 进入房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoom(params: RoomParams?) {
        // Null params or an empty room id are ignored. giftEvent posts RoomParams that arrive
        // here.
        if (params != null && !TextUtils.isEmpty(params.mRoomId)) {
            RoomBizV2.Companion.getInstance().tryToEnterRoom(params, false, params.enterSource)
        }
    }

    override fun onBackPressed() {
        // Back sends the task to the background instead of finishing, so this activity stays
        // alive.
        moveTaskToBack(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JumpCallMainTabEvent) {
        // CHAT_MESSAGE goes to page 3 and everything else to page 0. The pager is set directly,
        // without tabSelected.
        val position = when (event.position) {
            JumpCallMainTabEvent.CHAT_MESSAGE -> 3
            else -> 0
        }
        binding.mainViewpager.currentItem = position
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpTabEvent(event: PageJumpEvent) {
        // Known keys select a tab through the bottom bar; other keys are ignored.
        when (event.key) {
            "discover-game" -> {
                binding.mBottomBar.runCall(BottomBar.ROOM)
            }

            "chat-chat" -> {
                binding.mBottomBar.runCall(BottomBar.CHAT)
            }

            "moment-featured" -> {
                binding.mBottomBar.runCall(BottomBar.MOMENT)
            }

            else -> {}
        }
    }

    override fun onError(msg: String?, error: Throwable?) {

    }

    override fun checkMsgResponse(response: CheckMsgResponse) {
        // Sets the CHAT badge to the server's unread count instead of adding to it.
        updateRaddView(response.data.unread_num)
    }

    override fun checkMomentUnreadResponse(response: CheckMomentUnreadResponse) {
        // Routed through EventBus, so momentsUnread updates the moments dot.
        EventBus.getDefault().post(RickyEvent(response.data.new_notifications_num))
    }

    /**
     * Releases the floating view, update listener, network listener, command handlers under the
     * class-name key, topics, dialogs and recorder, then calls super and the presenter. The
     * current room is cleared only when the activity is really finishing, not when it is destroyed
     * for recreation.
     */
    override fun onDestroy() {
        Log.w(TAG, "init", "destroy")
        KeepViewUtil.getInstance().release()
        mAppUpdateManager.unregisterListener(mInAppUpdateListener)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        MarsManagerService.getInstance().setJoinRooming(false)
        MarsCmdids.getMainCmdids()
            .forEach { MarsManagerService.getInstance().remove(it, MainActivity::class.java.name) }
        NotificationControl.getInstance().removeMarsTopic()
        DialogCenter.getInstance().onDestroy()
        RecordManager.getInstance().release()
        super.onDestroy()
        mainPresenter.onDestroy()
        if (isFinishing) {
            if (!TextUtils.isEmpty(RoomBizV2.Companion.getInstance().getRoomID())) {
                RoomBizV2.Companion.getInstance()
                    .clearRoom()
            }
        }
        ResourceDownload2Manager.getInstance()
            .removeDownloadListener(MainActivity::class.java.name)
        mallResDownloadDisposable?.let {
            if (!it.isDisposed) {
                mallResDownloadDisposable?.dispose()
                mallResDownloadDisposable = null
            }
        }
    }

    override fun onDisconnected() {
        Log.d("MainActivity", "onDisconnected: ", "onDisconnected")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        Log.d("MainActivity", "onConnected", "networkType : $networkType")
        // Runs a speed test on IO after a reconnect, only when the service says one is needed.
        if (MarsManagerService.getInstance().isNeedSpeed()) {
            lifecycleScope.launch(Dispatchers.IO) {
                MarsManagerService.getInstance().speedTest()
            }
        }
    }

    private var lastNotifityStatus = 0

    /**
     * 用户进入直播间 已收藏小窗悬浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: KeepEvent) {
        // Only type 1 shows the kept-room view; other types are ignored.
        if (event.type == 1) KeepViewUtil.getInstance()
            .show(this, event.roomId, event.head)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: `in`.lanrelin.liveher.moments.event.JumpWebEvent) {
        // Opens the report H5 page with the ids of the reported item taken from the moments event.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", ConstantParams.REPORT_H5_URL)
        intent.putExtra("aid", bean.aid)
        intent.putExtra("mid", bean.mid)
        intent.putExtra("cid", bean.cid)
        intent.putExtra("report_target_id", bean.targetId)
        intent.putExtra("origin", bean.origin)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BuyVipEvent) {
        // Shows the VIP purchase prompt on the top activity. Confirming posts ResumeGetListEvent
        // and cancelling does nothing. The display is counted right after the dialog is shown.
        val context: Context = ActivityUtils.getTopActivity()!!
        TipCommonDialog(
            context,
            message = event.msg,
            confirm = context.getString(R.string.str_dialog_vip_pop_confirm),
            confirmBack = {
                EventBus.getDefault().post(ResumeGetListEvent())
            }, cancelBack = {

            })
            .show()
        Count.getInstance().onEventV2(
            id = "app_page_display_detail",
            map = mapOf(
                "ps" to 51,
                "scene" to "0-0",
                "target_type" to 1,
                "target_act_type" to 100003
            )
        )
    }

    /**
     * Reports only changes: the current notification state is compared with the stored one. When
     * they differ, the new state is stored and counted with action 1 for on or 2 for off. Example:
     * on the first run the stored default is false; with notifications on, true is stored and
     * action 1 is sent. The next start with them still on sends nothing.
     */
    private fun pushNotificationStateReport() {
        val lastNotificationState =
            YSPreferencesManager.mMMKV?.getBoolean("notification_system_state_key", false) ?: false
        val notificationState = NotificationUtil.getInstance().isOpenNoti(this)
        Log.v(TAG, "lastNotificationState$lastNotificationState")
        Log.v(TAG, "notificationState$notificationState")
        if (notificationState != lastNotificationState) {
            YSPreferencesManager.setValue(
                "notification_system_state_key",
                notificationState
            )
            Log.w(TAG, "pushNotificationStateReport")
            Count.getInstance().onEventV2(
                id = "enable_client_notification_record",
                map = mapOf(
                    "notification_type" to 0,
                    "action" to if (notificationState) 1 else 2
                )
            )
        }
    }

    /**
     * Without a thread mode this runs on the posting thread. KEY_REPLACE_UNLOCK_GIFT posts
     * RoomParams to enter a room, unless YSRoomActivity is on top or data is empty. enter_room
     * opens the current or last stored room.
     */
    @Subscribe
    fun giftEvent(smallEvent: SmallEvent) {
        val context = ActivityUtils.getTopActivity().javaClass
        val data = smallEvent.data
        if (smallEvent.key == "KEY_REPLACE_UNLOCK_GIFT") {
            if (data.isNotEmpty() && context != YSRoomActivity::class.java) {
                val giftId = data["selectedGiftId"]
                val gid = data["giftId"]
                val roomId = data["roomId"]
                // The data's roomId counts only when no RoomBizV2 room is active; an active room
                // id replaces it.
                var realRoomId = if (roomId is String) roomId else null
                RoomBizV2.Companion.getInstance().roomID.takeIf { it.isNotEmpty() }?.let {
                    realRoomId = it
                }
                if (!realRoomId.isNullOrEmpty()) {
                    val bus = EventBus.getDefault()
                    bus.post(
                        RoomParams(mRoomId = realRoomId!!).apply {
                            type = 3
                            enterSource = 99997
                            bundle = Bundle().apply {
                                // A missing selectedGiftId becomes the text null through toString.
                                putString("gid", giftId.toString())
                            }
                        })
                }
            }
        } else if (smallEvent.key == "enter_room") {
            // Falls back to the roomId stored under YSPreferencesManager.prefix. If neither is
            // present, a toast shows and there is no jump.
            val roomId: String = RoomBizV2.Companion.getInstance().getRoomID().ifEmpty {
                YSPreferencesManager.mMMKV?.getString(
                    getKey(YSPreferencesManager.prefix, "roomId"),
                    ""
                ) ?: ""
            }
            if (roomId.isEmpty()) {
                toastShort(R.string.lib_ui_room_not_exist)
                return
            }
            LoginManager.getInstance().goRoom(roomId)
        }
    }

    /**
     * Handles the messages pushed over the long connection
     */
    override fun handleRecvMessage(data: Any) {
        // Each branch handles one message type, and types without a branch are ignored.
        // ClientLogReportMessage and VipCardNumMessage are matched only to do nothing.
        when (data) {
            is ResponseAck -> {
                // Codes 2 and 3 start LoginTask, unless an activity whose class name contains
                // LoginActivity is already on top.
                if (data.code == 3 || data.code == 2) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null && topActivity.javaClass.name.contains("LoginActivity")) {
                        return
                    }
                    LoginTask().execute()
                }
            }

            is UserMonitorMsg -> {
                // Type 4 shows no dialog, and the dialog also needs a FragmentActivity on top.
                if (data.type != 4) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity is FragmentActivity) {
                        DialogFactory.createAccountManagerDialog(topActivity, data)
                    }
                }
            }

            is GiftNamingMessage -> {
                val event = GiftWallChangeEvent(
                    data.giftId,
                    data.aid!!,
                    data.state,
                    data.sendNum,
                    data.remainNum,
                    data.giftNum!!,
                    data.sendUserName!!,
                    data.sendUserUid!!,
                    data.sendUserHead!!,
                    data.sendUserMicUrl!!
                )
                EventBus.getDefault().post(event)
            }

            is ErrorNotification -> {
                // Shown only for reason 1 with showType 1 and non-empty content.
                if (data.reason == 1 && data.showType == 1 && !TextUtils.isEmpty(data.content)) {
                    ToastUtil.showShortToast(data.content)
                }
            }

            is ChatMsgMessage -> {
                // In the foreground, an in-app notice shows when isShowChat allows this sender; in
                // the background, a system notification is created. In both cases the chat badge
                // then grows by 1, unless an exception inside the try skips it.
                try {
                    if (AppUtils.isAppForeground()) {
                        if (ChatUtils.getInstance().isShowChat(data.fromUid)) {
                            val head = data.fromUName.head
                            val name = data.fromUName.name
                            // Text messages (1) and unknown types show the body with newlines
                            // turned into tabs. Some types format the sender's name into a string
                            // resource, and 22 parses info for resType to name the item.
                            val str: String = when (data.msgType) {
                                1 -> data.msg.replace("\n", "\t")
                                2 -> 2131887865.strV(data.fromUName.name)
                                3 -> 2131888156.strV(data.fromUName.name)
                                7, 8 -> 2131888039.getStr()
                                20 -> 2131888582.getStr()
                                21 -> 2131888583.getStr()
                                22 -> {
                                    val info: MessageListBean.Info = GsonUtil.fromJson(
                                        data.info,
                                        object : TypeToken<MessageListBean.Info>() {}.type
                                    )
                                    2131888553.strV(MallConstant.getNameByType(this, info.resType))
                                }
                                23 -> 2131886720.getStr()
                                24 -> 2131888432.getStr()
                                25 -> 2131888581.getStr()
                                26 -> 2131888672.getStr()
                                27 -> 2131888584.getStr()
                                28 -> 2131888288.getStr()
                                29 -> 2131888672.getStr()
                                30 -> 2131886822.getStr()
                                else -> data.msg.replace("\n", "\t")
                            }
                            // Tapping the notice opens a 1v1 chat with the sender.
                            val info = YSNotificationInfo(name!!, str, head!!, {
                                val user = UserBean()
                                user.aid = data.fromUid
                                user.name = name
                                user.head = head
                                LoginManager.getInstance().go1v1Chat(this, user, 0)
                            }, {})
                            NotificationUtil.getInstance().add(info)
                        }
                    } else {
                        NotificationFactory.createNotifyForChat(CommonApplication.getInstance(), data)
                    }
                    updateRaddView(1, 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is RecallMsgMessage -> {
                EventBus.getDefault().post(ResumeGetListEvent())
            }

            is RoomPKInviteMessage -> {
                // The invite dialog needs a top activity. PkInviteDialogBinder receives the
                // message and this activity.
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    PkInviteDialog(topActivity, data.head, data.name, data.totalTime, data.pid,
                        mDialogInit = PkInviteDialogBinder(topActivity, data, this)).show()
                }
            }

            is RoomMicPKInviteMessage -> {
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    PkInviteDialog(
                        topActivity,
                        data.head,
                        data.name,
                        data.totalTime,
                        data.pid,
                        data.gicon,
                        PkMicInviteDialogBinder(topActivity, data, this)
                    ).show()
                }
            }

            is MatchFriendNoticeMessage -> {
                // No banner shows when the user is already in the announced room.
                val roomID = RoomBizV2.Companion.getInstance().getRoomID()
                if (!TextUtils.equals(roomID, data.roomId)) {
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        val container =
                            topActivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        val mBinding = DialogCreateRoomNotifyBinding.inflate(layoutInflater)
                        mBinding.root.isClickable = true
                        val onClick = View.OnClickListener { view ->
                            Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString())
                            // The listener sits on txtJoin and acts only for this view id. Joining
                            // fades the banner out, posts a sticky ImHereEvent for the room and
                            // opens it.
                            if (view.id == 2131301066) {
                                Count.getInstance().onEvent("enterroom_notification_broadcast_click")
                                ViewHelper.fadeOut(mBinding.root, 300, null, true)
                                EventBus.getDefault().postSticky(ImHereEvent(data.aid, data.roomId))
                                LoginManager.getInstance().goRoom(this, data.roomId)
                            }
                        }
                        mBinding.txtJoin.setOnClickListener(onClick)
                        mBinding.txtName.text = data.name
                        mBinding.txtTitle.text = if (SystemUtils.isRTL()) data.msgAr else data.msg
                        Glide.with(topActivity).load(data.head).circleCrop().into(mBinding.imgHead)
                        val params = FrameLayout.LayoutParams(-1, -2)
                        params.topMargin = SystemBarUtil.getStatusBarHeight(this) + SizeUtils.dp2px(8f)
                        container.addView(mBinding.root, params)
                        ViewHelper.fadeIn(mBinding.root, 300, null, true)
                        container.postDelayed({
                            if (!topActivity.isFinishing) {
                                container.removeView(mBinding.root)
                            }
                        }, 4000L)
                    }
                }
            }

            is CreateRoomNotifyMessage -> {
                // The display is counted before the same-room check, so it is counted even when no
                // banner shows.
                Count.getInstance().onEvent("enterroom_notification_broadcast_event")
                val roomID = RoomBizV2.Companion.getInstance().getRoomID()
                if (!TextUtils.equals(roomID, data.cRoomId)) {
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        val container =
                            topActivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        val mBinding = DialogCreateRoomNotifyBinding.inflate(layoutInflater)
                        mBinding.root.isClickable = true
                        val onClick = View.OnClickListener { view ->
                            Log.i("ViewExtension", "setOnClickListenerDebounced", view.toString())
                            if (view.id == 2131301066) {
                                Count.getInstance().onEvent("enterroom_notification_broadcast_click")
                                ViewHelper.fadeOut(mBinding.root, 300, null, true)
                                LoginManager.getInstance().goRoom(this, data.cRoomId)
                            }
                        }
                        mBinding.txtJoin.setOnClickListener(onClick)
                        mBinding.txtName.text = data.cName
                        mBinding.txtTitle.text = if (SystemUtils.isRTL()) data.textAr else data.textEn
                        Glide.with(topActivity).load(data.cHead).circleCrop().into(mBinding.imgHead)
                        val params = FrameLayout.LayoutParams(-1, -2)
                        params.topMargin = SystemBarUtil.getStatusBarHeight(this) + SizeUtils.dp2px(8f)
                        container.addView(mBinding.root, params)
                        ViewHelper.fadeIn(mBinding.root, 300, null, true)
                        container.postDelayed({
                            if (!topActivity.isFinishing) {
                                container.removeView(mBinding.root)
                            }
                        }, 4000L)
                    }
                }
            }

            is NoticeMessage -> {
                // Each notice adds 1 to the CHAT badge.
                updateRaddView(1, 1)
            }

            is UserLevelUpMessage -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is FragmentActivity) {
                    val dialog = LevelUp2Dialog(topActivity, data)
                    // Back presses and outside taps cannot dismiss it.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }

            is NewUserExpToastMessage -> {
                if (!TextUtils.isEmpty(data.toast)) {
                    ToastUtil.showShortToast(data.toast)
                }
            }

            is NewVisitorMessage -> {
                // A positive visitor count lights the ME dot; zero leaves it as it is.
                if (data.newVisitor > 0) {
                    updateMeRadView(data.newVisitor)
                }
            }

            is FriendApplyMessage -> {
                updateRaddView(1, 1)
                // The notice shows only when isShowNewFriend allows it; the badge grows
                // regardless.
                if (ChatUtils.getInstance().isShowNewFriend()) {
                    val title = getString(2131886850)
                    // Unicode embedding mark keeps the text direction of the name
                    val direction = if (SystemUtils.isRTL()) "\u202b" else "\u202a"
                    val content = direction + data.name + " " + data.body
                    val info = YSNotificationInfo(title, content, 2131234260, {
                        Count.getInstance().onEventV2(
                            "msg_click",
                            mapOf("msg_click_type" to 3, "msg_click_action" to 3)
                        )
                        val intent = Intent(this, NewFriendsActivity::class.java)
                        intent.putExtra("check", 1)
                        startActivity(intent)
                    })
                    NotificationUtil.getInstance().add(info)
                }
            }

            is OfficialMessage -> {
                updateRaddView(1, 1)
                // msgType 1 uses the isShowActivity switch and opens OfficialActivity with type 2.
                // Any other type uses isShowNotice and opens it with type 1. The badge grows in
                // both cases.
                if (data.msgType == 1) {
                    if (ChatUtils.getInstance().isShowActivity()) {
                        val title = getString(2131886233)
                        val info = YSNotificationInfo(title, data.body!!, 2131234259, {
                            Count.getInstance().onEventV2(
                                "msg_click",
                                mapOf("msg_click_type" to 2, "msg_click_action" to 3)
                            )
                            val intent = Intent(this, OfficialActivity::class.java)
                            intent.putExtra("type", 2)
                            intent.putExtra("check", 1)
                            startActivity(intent)
                        })
                        NotificationUtil.getInstance().add(info)
                    }
                } else if (ChatUtils.getInstance().isShowNotice()) {
                    val title = getString(2131887600)
                    val info = YSNotificationInfo(title, data.body!!, 2131234262, {
                        Count.getInstance().onEventV2(
                            "msg_click",
                            mapOf("msg_click_type" to 1, "msg_click_action" to 3)
                        )
                        val intent = Intent(this, OfficialActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("check", 1)
                        startActivity(intent)
                    })
                    NotificationUtil.getInstance().add(info)
                }
            }

            is FollowChangeMessage -> {
                // The fan change goes to subscribers first; a positive newFans also lights the ME
                // dot.
                EventBus.getDefault().post(NewFansEvent(data.followerStr, data.newFans))
                if (data.newFans > 0) {
                    updateMeRadView(data.newFans)
                }
            }

            is NewGetResMessage -> {
                // A non-zero resType turns the app red dot on and 0 turns it off; init's collector
                // shows it.
                CommonApplication.getInstance().appViewModel.mRedDotFlow.update { data.resType != 0 }
            }

            is ClientLogReportMessage -> {}

            is BigGiftMessage -> {
                addBigGiftBroadcast(data)
            }

            is UserWebTaskCompletionMessage -> {
                // The task red dot is set to 1 only when mNewTaskReward is non-zero and the
                // message carries a task key.
                if (viewModel.container.value.mNewTaskReward != 0 && data.taskKey.isNotEmpty()) {
                    viewModel.container.update { it.copy(mNewTaskRedDot = 1) }
                }
                if (data.taskKey.isNotEmpty()) {
                    EventBus.getDefault().post(TaskCenterRoomRedDotEvent(true))
                }
            }

            is UserWebTaskNoRewardMessage -> {
                EventBus.getDefault().post(TaskCenterRoomRedDotEvent(false))
            }

            is UserCommonPopupMessage -> {
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    if (topActivity is FragmentActivity) {
                        ActTaskCompleteDialog(data).show(topActivity.supportFragmentManager)
                    }
                }
            }

            is VipCardNumMessage -> {}

            is VipActivationPopupMessage -> {
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    if (topActivity is FragmentActivity) {
                        VipActiveDialog(data).show(topActivity.supportFragmentManager)
                    }
                }
                // The VIP event is posted even when no FragmentActivity is on top to show the
                // dialog.
                EventBus.getDefault().post(ActiveVipEvent(data.expireTime, data.vipLevel))
            }

            is BCPopUpMessage -> {
                // BcGameRewardDialogShower shows the dialog once the popup image has loaded.
                ActivityUtils.getTopActivity()?.let { topActivity ->
                    loadImageToTarget(data.popupPageUrl, topActivity, {}, BcGameRewardDialogShower(data, topActivity))
                }
            }
        }
    }

    /**
     * Created on first access and bound to this activity.
     */
    internal val mLifecycleTaskController by lazy {
        LifecycleTaskController(this)
    }

    /**
     * Each collector runs as its own coroutine in the scope, so they neither wait for nor cancel
     * each other. Most watch the view model's container state; two watch singleFlow.
     */
    private fun collectUiState(scope: CoroutineScope) {
        val state = viewModel.container
        // The start's pop-up chain: sign-in, VIP expiry, activities, then the update check.
        scope.launch { SignStateRunner(state, this@MainActivity).run() }
        scope.launch { collectVipExpirePopups(state, this@MainActivity) }
        scope.launch { collectMainActivities(state, this@MainActivity) }
        scope.launch { UpdateCheckRunner(state, this@MainActivity).run() }
        scope.launch { collectToastStates(state) }
        scope.launch { viewModel.singleFlow.collect(ShowRecommendCollector(this@MainActivity)) }
        scope.launch {
            // The MEMBER tab dot shows while totalMemberUnread is positive.
            state.collectLatest {
                binding.mBottomBar.setBottomDot(BottomBar.MEMBER, it.totalMemberUnread > 0)
            }
        }

        scope.launch {
            // Runs again for each new state. With mainActivitiesData, the activities dialog comes
            // first and MainConfigInit.executeTasks runs when it is dismissed; without it,
            // executeTasks runs at once.
            state.collectLatest {
                it.mainActivitiesData?.let { activitiesData ->
                    showActivitiesDialog(activitiesData) {
                        MainConfigInit.executeTasks(lifecycle, viewModel)
                    }
                } ?: MainConfigInit.executeTasks(lifecycle, viewModel)
            }
        }

        scope.launch {
            // Identity comparison: only a new data object shows a dialog again, and the same
            // instance in a later state does not.
            state.mapNotNull { it.roomGuidePopInfoData }
                .distinctUntilChanged { old, new -> old === new }
                .collectLatest { data ->
                    showRecommendedDialog(data)
                }
        }

        scope.launch {
            state.collectLatest {
                // Posted sticky, so subscribers that register later still get the last config. The
                // icon list keeps a fixed order of the icons present: MAIN_ROOM, MOMENT, CHAT, ME.
                // Example: with only momentDiamondIcon and meActivityIcon set, the list is
                // [MOMENT, ME].
                it.mainActivitiesConfig?.let { config ->
                    EventBus.getDefault()
                        .postSticky(BottomIconConfigUpdateEvent().apply {
                            val mSortedIcons = mutableListOf<String>()
                            config.mainRoomIcon?.let {
                                mSortedIcons.add(IconBusinessType.MAIN_ROOM)
                            }
                            config.momentDiamondIcon?.let {
                                mSortedIcons.add(IconBusinessType.MOMENT)
                            }
                            config.feedsDiamondIconV2?.let {
                                mSortedIcons.add(IconBusinessType.CHAT)
                            }
                            config.meActivityIcon?.let {
                                mSortedIcons.add(IconBusinessType.ME)
                            }
                            mSortedBottomIcon = mSortedIcons
                            mConfig = config
                        })
                }
            }
        }

        scope.launch {
            viewModel.singleFlow
                .collect {
                    when (it.type) {
                        MainCollectFlow.PUSH_DATA_SUCCESS -> {
                        }
                    }
                }
        }
    }

    /**
     * Needs a live top activity and a non-empty config. ROOM_GAME opens the game room dialog, and
     * NEW_USER_GUIDE or SAME_AREA opens the chat room dialog with the pop type. Anything else
     * opens RecommendedRoomDialog on this activity's fragment manager.
     */
    fun showRecommendedDialog(data: RoomGuidePopInfoData) {
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity.isFinishing || topActivity.isDestroyed) return
        if (data.config.isEmpty()) return
        val popType = data.popType
        if (popType == RoomGuidePopInfoData.ROOM_GAME) {
            GameRoomRecommendDialog(topActivity, data.config).show()
        } else if (popType == RoomGuidePopInfoData.NEW_USER_GUIDE || popType == RoomGuidePopInfoData.SAME_AREA) {
            ChatRoomRecommendDialog(topActivity, data.config, data.popType).show()
        } else {
            RecommendedRoomDialog.newInstance(data.popType, data.config)
                .show(supportFragmentManager)
        }
    }

    /**
     * Shows the activities pop-up at most once per popupVersion per day, tracked by Rubbish, and
     * only while the pager is on the ROOM page. dismiss runs on each path that shows nothing and
     * on the dialog's dismissal, so the chained tasks go on. The day's showing is recorded before
     * the empty-list check, so an empty list also uses it up.
     */
    fun showActivitiesDialog(data: MainActivitiesData, dismiss: () -> Unit) {
        if (!Rubbish.needShowActivitiesToday(data.popupVersion)) {
            dismiss()
            return
        }
        if (!(binding.mainViewpager.currentItem == BottomBar.ROOM.index() &&
                    Rubbish.needShowActivitiesToday(data.popupVersion))
        ) {
            dismiss()
            return
        }
        Rubbish.alreadyShowActivitiesToday(data.popupVersion)
        if (data.list.isEmpty()) {
            dismiss()
            return
        }
        // The current time in milliseconds gives each show its own fragment tag.
        MainActivitiesDialog(
            this, data
        ).apply {
            registerOnDismissListener {
                dismiss.invoke()
            }
        }.show(supportFragmentManager, System.currentTimeMillis().toString())
    }

    /**
     * Runs on the posting thread. store opens MallActivity and badgeDetail opens
     * BadgeDetailActivity, each with the event's bundle; other keys do nothing.
     */
    @Subscribe
    fun globalJumpEvent(event: GlobalJumpEvent) {
        val context = ActivityUtils.getTopActivity() ?: thisAty
        when (event.key) {
            "store" -> {
                val intent = Intent(context, MallActivity::class.java)
                intent.putExtras(event.bundle)
                startActivity(intent)
            }

            "badgeDetail" -> {
                val intent = Intent(context, BadgeDetailActivity::class.java)
                intent.putExtras(event.bundle)
                startActivity(intent)
            }
        }

    }

    @Subscribe
    fun reloadTheme(reloadTheme: ReloadTheme) {
        HomeActivityControlImpl.setMainBackground(binding.mPageTopView)
        binding.mBottomBar.initAnim()
        binding.mBottomBar.runCall(BottomBar.ROOM)
    }

    @Subscribe
    fun h5StartEvent(event: H5StartEvent) {
        // Without a top activity nothing opens.
        val context = ActivityUtils.getTopActivity()
        if (context != null) {
            context.h5Start(
                event.type,
                event.url,
                event.roomId,
                event.aid,
                event.enter_type,
                event.actionValue
            )
        }
    }

    @Subscribe
    fun showFollowNotificationDialog(event: FollowNotificationDialogEvent) {
        // Shown only while notifications are off, and only over a FragmentActivity.
        if (NotificationUtil.getInstance().isOpenNoti(this)) return
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is FragmentActivity) {
            FollowNotificationDialog.showDialog(
                event.type,
                event.headUrl,
                event.userID,
                topActivity.supportFragmentManager
            )
        }
    }


    /**
     * 活动，web跳转弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEvent: JumpCommonWebEvent) {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            // From the top activity, webType 0 opens WebActivity, 1 and 2 open a WebDialog, and 3
            // opens WebGameActivity. Other values, or no top activity, open nothing.
            when (baseEvent.webType) {
                0 -> {
                    val intent = Intent(topActivity, WebActivity::class.java)
                    intent.putExtra("url", baseEvent.webUrl)
                    topActivity.startActivity(intent)
                }

                1, 2 -> {
                    WebDialog(topActivity, baseEvent.webUrl).show()
                }

                3 -> {
                    val intent = Intent(topActivity, WebGameActivity::class.java)
                    intent.putExtra("url", baseEvent.webUrl)
                    topActivity.startActivity(intent)
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards focus changes to RecommendController.
        RecommendController.onWindowFocusChanged(hasFocus)
    }

}
