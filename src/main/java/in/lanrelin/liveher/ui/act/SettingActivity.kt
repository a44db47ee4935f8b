/*
 * Runs the settings screen: it shows locally cached switch states first, then overwrites them with
 * the server's notification options once the presenter reports back. Each account switch sends the
 * newly toggled value through AppSettingsPresenter. The presenter answers through the
 * SettingsInterface callbacks below: finish callbacks confirm or mirror the value, and error
 * callbacks flip the switch back. Both gift-broadcast flags are also copied into the
 * application-wide view model so other screens read the same state. Row clicks all go through one
 * onClick dispatcher, which opens dialogs, other screens or the store listing.
 */
package `in`.lanrelin.liveher.ui.act

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.tencent.mars.xlog.Log
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityAppSettingsBinding
import `in`.lanrelin.liveher.event.GreetSwitchChangeEvent
import `in`.lanrelin.liveher.expansion.getIntCol
import `in`.lanrelin.liveher.expansion.getDrawable
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.putPfs
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.languagelib.MultiLanguageUtil
import `in`.lanrelin.liveher.listeners.ItemOnCheckedChangeListener
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.model.SettingsListBean
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.model.response.NotiOptionsResponse
import `in`.lanrelin.liveher.presenters.AppSettingsPresenter
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.SettingsInterface
import `in`.lanrelin.liveher.ui.viewmodel.SettingViewModel
import `in`.lanrelin.liveher.utils.KeepViewUtil
import `in`.lanrelin.liveher.utils.LogFileUtil
import `in`.lanrelin.liveher.utils.NightModeUtil
import `in`.lanrelin.liveher.utils.Rubbish
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import `in`.lanrelin.liveher.widget.dialog.LeakCanarySwitchDialog
import `in`.lanrelin.liveher.widget.dialog.RoomSettingBaseDialog
import `in`.lanrelin.liveher.widget.dialog.SelectDarkModeDialog
import `in`.lanrelin.liveher.widget.dialog.SelectServerTypeDialog
import `in`.lanrelin.liveher.widget.dialog.SettingLanguageDialog
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener and as the presenter's view. The checked-change listener override
 * is empty, so no switch reacts to programmatic isChecked changes.
 */
class SettingActivity : BaseViewBindingActivity<ActivityAppSettingsBinding>(), SettingsInterface, ItemOnCheckedChangeListener<SettingsListBean>, View.OnClickListener {
    /**
     * Kept in a field only so the lifecycle observer in init can dismiss it when the activity
     * pauses.
     */
    var leakCanarySwitchDialog: LeakCanarySwitchDialog? = null
    /**
     * Holds the most recently created loading dialog, so hideLoading dismisses only that one.
     */
    var loading: DialogFragment? = null
    /**
     * Created in init and released in onDestroy; every use is null-safe, so a click arriving after
     * destruction does nothing.
     */
    var presenter: AppSettingsPresenter? = null

    val viewModel: SettingViewModel by viewModels()

    /**
     * The presenter is created and its fetch started before the cached defaults are shown. The
     * fetch result arrives later through fetchNotiOptionsResponse, which overwrites those
     * defaults.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Dismissing on pause keeps the switch dialog from outliving the visible activity, for
        // example when the app goes to the background.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                leakCanarySwitchDialog?.dismiss()
            }
        })
        binding.relativeToolbarRoot.let {
            it.title.text = getString(2131886207)
            it.setBackgroundColor(getIntCol(2131100647))
        }
        presenter = AppSettingsPresenter(this).apply {
            fetchNotiOptions() //获取设置开关状态
        }
        setDefaultValue()//设置默认值
        binding.clLanguage.setOnClickListener(this)
        binding.viewLayoutLanguage.setOnClickListener(this)
        binding.clDarkMode.setOnClickListener(this)
        binding.clPushNotifications.setOnClickListener(this)
        binding.clBlockList.setOnClickListener(this)
        binding.clRateUs.setOnClickListener(this)
        binding.clAbout.setOnClickListener(this)
        binding.clNetworkTest.setOnClickListener(this)
        binding.clLogList.setOnClickListener(this)
        // The server-switch and leak-switch rows are only shown when the application reports debug
        // mode; in other builds they stay GONE.
        val isDebug = CommonApplication.isDebug
        binding.clServer.visibility = if (isDebug) View.VISIBLE else View.GONE
        binding.clOpenLeakCanary.visibility = if (isDebug) View.VISIBLE else View.GONE
        binding.clServer.setOnClickListener(this)
        // Debounced by 1000 ms so a double tap cannot stack two switch dialogs. The view model
        // reports the current state asynchronously, and the dialog is built from that state.
        binding.clOpenLeakCanary.setOnClickListenerDebounced(1000L) {
            viewModel.isOpenLeakCanary {
                leakCanarySwitchDialog = LeakCanarySwitchDialog(this@SettingActivity, it) {
                    viewModel.changeLeakCanaryStatus(it)
                    // After the status changes, a dialog that cannot be cancelled is shown; its
                    // only button dismisses it and relaunches the app.
                    val baseDialog = RoomSettingBaseDialog(this@SettingActivity, "切换成功", "重启App生效", "OK",
                        { di, which ->
                            di?.dismiss()
                            AppUtils.relaunchApp(true)
                        },
                        null, false
                    )
                    baseDialog.setCancelable(false)
                    baseDialog.setCanceledOnTouchOutside(false)
                    baseDialog.show()
                }
                // Non-null here because it was assigned on the line just above, inside the same
                // callback.
                leakCanarySwitchDialog!!.show()
            }

        }
        binding.clLogout.setOnClickListener(this)
        binding.tvDeleteAccount.setOnClickListener(this)
        // Switches use click listeners rather than checked-change listeners. A CompoundButton
        // toggles itself before its click listener runs, so onClick reads the new state, while
        // isChecked assignments made in code never trigger a request.
        binding.switchCurrentLine.setOnClickListener(this)
        binding.switchBigGiftNoti.setOnClickListener(this)
        // Starts from the app-wide flag; fetchNotiOptionsResponse later replaces it with the
        // server value.
        binding.switchBigGiftNoti.isChecked = CommonApplication.getInstance().appViewModel.showGlobalOutRoom
        binding.switchRoomBigGiftNoti.setOnClickListener(this)
        binding.switchRoomBigGiftNoti.isChecked = CommonApplication.getInstance().appViewModel.showGlobalInRoom
        binding.switchHideRide.setOnClickListener(this)
        binding.switchRefuseToAddF.setOnClickListener(this)
        binding.mRejectGreetingSwitch.setOnClickListener(this)
        binding.switchMessage.setOnClickListener(this)
        binding.clNotificationsSound.setOnClickListener(this)
        binding.clNotificationsShake.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reports the scene to the Mars service on every resume, not only on first creation.
        MarsManagerService.getInstance().setScene(40014)
    }

    /**
     * 设置默认值
     */
    fun setDefaultValue() {
        binding.tvLanguageValue.text = MultiLanguageUtil.getInstance().languageName
        // System-follow mode is checked before night mode, so when both report true the system
        // label wins.
        binding.tvDarkModeValue.text = when {
            NightModeUtil.getSystemMode() -> getString(2131886832)
            NightModeUtil.getNightMode() -> getString(2131886541)
            else -> getString(2131886306)
        }
        //默认值设置
        val acceptTalkKey = getKey(YSPreferencesManager.prefix, "accept_talk")
        // accept_talk is stored as an Int rather than a Boolean. It reads 1 when the key is absent
        // or mMMKV is null, so the switch starts checked: absent → 1 → true; stored 0 → false.
        binding.switchCurrentLine.isChecked = (YSPreferencesManager.mMMKV?.getInt(acceptTalkKey, 1) ?: 1) == 1
        val hideRideKey = getKey(YSPreferencesManager.prefix, "hide_ride_key")
        // Both flags fall back to false when storage is unavailable. fetchNotiOptionsResponse
        // writes them back, so the next opening shows the last server state.
        binding.switchHideRide.isChecked = YSPreferencesManager.mMMKV?.getBoolean(hideRideKey, false) ?: false
        val refuseToAddFKey = getKey(YSPreferencesManager.prefix, "refuse_to_add_f_key")
        binding.switchRefuseToAddF.isChecked = YSPreferencesManager.mMMKV?.getBoolean(refuseToAddFKey, false) ?: false

    }

    /**
     * 设置列表
     */
    override fun fetchNotiOptionsResponse(response: NotiOptionsResponse) {
        // The server response does not carry accept_talk here, so that switch is re-read from
        // local storage, while every other switch takes the server value.
        val settings = response.data.setting
        val acceptTalkKey = getKey(YSPreferencesManager.prefix, "accept_talk")
        binding.switchCurrentLine.isChecked = (YSPreferencesManager.mMMKV?.getInt(acceptTalkKey, 1) ?: 1) == 1
        binding.switchBigGiftNoti.isChecked = response.data.setting.showGlobalOutRoom == 1
        binding.switchRoomBigGiftNoti.isChecked = response.data.setting.showGlobalInRoom == 1
        // Mirrors the server values into the shared view model, which init reads on the next
        // opening before any response arrives.
        CommonApplication.getInstance().appViewModel.showGlobalOutRoom = binding.switchBigGiftNoti.isChecked
        CommonApplication.getInstance().appViewModel.showGlobalInRoom = binding.switchRoomBigGiftNoti.isChecked
        binding.switchHideRide.isChecked = settings.ride == 1
        // Persisting ride and accept_add_friend keeps setDefaultValue in step with the server. For
        // example, ride = 1 stores true, and the next init checks switchHideRide immediately.
        putPfs("hide_ride_key", settings.ride == 1)
        binding.switchRefuseToAddF.isChecked = settings.accept_add_friend == 1//是否拒绝添加好友
        binding.mRejectGreetingSwitch.isChecked = settings.rejectGreet == 1//是否拒绝礼貌问候
        // The message switch is purely local: it reflects the flag that onClick toggles, with no
        // server round trip.
        putPfs("refuse_to_add_f_key", settings.accept_add_friend == 1)
        //消息通知
        binding.switchMessage.isChecked = Rubbish.isSettingMessageOpen()
    }

    /**
     * Only posts the change; the switch already shows the new value because the click toggled it
     * before the request.
     */
    override fun rejectGreetingFinish(rejectGreeting: Int, response: BaseResponse) {
        //通知礼貌问候开关变化
        EventBus.getDefault().post(GreetSwitchChangeEvent(rejectGreeting == 1))
    }

    override fun rejectGreetingError(errMsg: String?) {
        // Rolls the optimistic toggle back: the switch was flipped by the click, and the request
        // failed, so inverting restores the previous state.
        binding.mRejectGreetingSwitch.isChecked = !binding.mRejectGreetingSwitch.isChecked
    }


    override fun bigGiftBroadcastFinish(pubBroadcast: Int, response: BaseResponse) {
        // Sets the switch from the value the presenter reports rather than from the click, and
        // keeps the app-wide flag equal to it.
        binding.switchBigGiftNoti.isChecked = (pubBroadcast == 1)
        CommonApplication.getInstance().appViewModel.showGlobalOutRoom = binding.switchBigGiftNoti.isChecked
    }

    override fun roomBigGiftBroadcastFinish(pubRoomBroadcast: Int, response: BaseResponse) {
        binding.switchRoomBigGiftNoti.isChecked = pubRoomBroadcast == 1
        CommonApplication.getInstance().appViewModel.showGlobalInRoom = binding.switchRoomBigGiftNoti.isChecked
    }

    override fun acceptTalkFinish(accept_talk: Int, response: BaseResponse) {
    }

    override fun acceptTalkError() {
        // Same rollback as the other error callbacks; acceptTalkFinish needs no work because the
        // switch already shows the sent value.
        binding.switchCurrentLine.isChecked = !binding.switchCurrentLine.isChecked
    }

    override fun accetpAddFriendError(errMsg: String?) {
        // Undoes the toggle made by the click on switchRefuseToAddF when the presenter reports a
        // failure.
        binding.switchRefuseToAddF.isChecked = !binding.switchRefuseToAddF.isChecked
    }

    override fun onCheckedChanged(data: SettingsListBean?, isChecked: Boolean, postion: Int) {
    }

    override fun rideFinish(ride: Int, response: BaseResponse) {
    }

    override fun rideError(errMsg: String?) {
        // Restores the hide-ride switch to its state before the failed request.
        binding.switchHideRide.isChecked = !binding.switchHideRide.isChecked
    }


    /**
     * Runs after the base class changes mode. It re-reads every color and drawable resource, so
     * the already inflated views pick up the values for the new mode. One color resource serves
     * the toolbar and every row background, and another serves every title.
     */
    override fun switchDarkMode() {
        super.switchDarkMode()
        binding.relativeToolbarRoot.let {
            it.setBackgroundColor(getIntCol(2131100647))
            val drawable = 2131235180.getDrawable()
            it.toolbar.navigationIcon = drawable
            it.title.setTextColor(getIntCol(2131100774))
        }
        binding.llSettingContent.setBackgroundColor(ContextCompat.getColor(this, 2131100772))
        binding.tvLanguageTitle.setTextColor(getIntCol(2131100801))
        binding.tvLanguageValue.setTextColor(getIntCol(2131100801))
        binding.tvDarkModeTitle.setTextColor(getIntCol(2131100801))
        binding.tvDarkModeValue.setTextColor(getIntCol(2131100801))
        binding.tvMessageNotificationTitle.setTextColor(getIntCol(2131100801))
        binding.tvBigGiftNotiTitle.setTextColor(getIntCol(2131100801))
        binding.tvRoomBigGiftNotiTitle.setTextColor(getIntCol(2131100801))
        binding.tvCurrentOnlineTitle.setTextColor(getIntCol(2131100801))
        binding.tvHideRideTitle.setTextColor(getIntCol(2131100801))
        binding.tvRefuseToAddFTitle.setTextColor(getIntCol(2131100801))
        binding.mRejectGreetingTitle.setTextColor(getIntCol(2131100801))
        binding.tvPushNotificationTitle.setTextColor(getIntCol(2131100801))
        binding.tvBlockListTitle.setTextColor(getIntCol(2131100801))
        binding.tvRateUsTitle.setTextColor(getIntCol(2131100801))
        binding.tvAboutTitle.setTextColor(getIntCol(2131100801))
        binding.tvNetworkTestTitle.setTextColor(getIntCol(2131100801))
        binding.tvLogListTitle.setTextColor(getIntCol(2131100801))
        binding.tvLogoutTitle.setTextColor(getIntCol(2131100801))
        binding.tvDeleteAccount.setTextColor(getIntCol(2131100801))
        binding.tvPremiumLogin.setTextColor(getIntCol(2131100801))
        binding.clLanguage.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clDarkMode.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clNotificationsSound.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clNotificationsShake.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.tvNotificationsSound.setTextColor(ContextCompat.getColor(this, 2131100801))
        binding.tvNotificationsShake.setTextColor(ContextCompat.getColor(this, 2131100801))
        binding.clCurrentLine.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clBigGiftNoti.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clRoomBigGiftNoti.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clMessageNotification.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clHideRide.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clRefuseToAddF.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.mRejectGreetingLayout.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clPushNotifications.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clBlockList.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clRateUs.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clAbout.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clNetworkTest.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clLogout.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clLogList.setBackgroundColor(ContextCompat.getColor(this, 2131100647))
        binding.clServer.setBackgroundColor(ContextCompat.getColor(this, 2131100647))

        // All seven switches share one button drawable, re-fetched so its mode-dependent version
        // is used.
        binding.switchMessage.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.switchCurrentLine.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.switchBigGiftNoti.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.switchRoomBigGiftNoti.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.switchHideRide.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.switchRefuseToAddF.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
        binding.mRejectGreetingSwitch.setButtonDrawable(ContextCompat.getDrawable(this, 2131231764))
    }

    /**
     * Each call creates a new dialog and replaces the stored reference.
     */
    override fun showLoading() {
        loading = DialogFactory.createLoadingDialog(this)
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun onError(message: String?, e: Throwable?) {
        // Any error closes the loading dialog before the message is toasted.
        hideLoading()
        toastShort(message)
    }

    override fun onClick(v: View?) {
        Log.i("ViewExtension", "setOnClickListenerDebounced", v.toString())
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.view_layout_language -> {
                //语言设置
                Count.getInstance().onEvent("appsettings_language_click_event")
                SettingLanguageDialog(this) {
                    Count.getInstance().onEvent("appsettings_sellang_confirm_click_event_$it")
                    // Choosing the language already in use returns before any room or view state
                    // is torn down.
                    if (MultiLanguageUtil.getInstance().getLanguageType(this) == it) return@SettingLanguageDialog
                    // Before switching language, kept views are released and the current room is
                    // closed, then the new language is stored and applied to the app.
                    KeepViewUtil.getInstance().release()
                    RoomBizV2.getInstance().finishClearRoom()
                    MultiLanguageUtil.getInstance().updateLanguage(it)
                    LanguageUtils.applyLanguage(MultiLanguageUtil.getInstance().getLanguageLocale(this), true)
                }.show()
            }
            R.id.cl_dark_mode -> {
                binding.tvDarkModeNew.visibility = View.GONE
                // The new-feature marker is hidden and the click remembered, so the marker is not
                // shown again.
                putPfs("is_click_dark_mode_key", true)
                SelectDarkModeDialog(this) {
                    KeepViewUtil.getInstance().release()
                    RoomBizV2.getInstance().finishClearRoom()
                    // The statistics value is the dialog index plus one, for example index 2
                    // reports 3.
                    Count.getInstance().setNightModeSettings(it + 1)
                    // Index 0 maps to the same label as system mode in setDefaultValue, 1 to its
                    // default label and 2 to the night label. Any other index falls back to the
                    // index-0 label.
                    binding.tvDarkModeValue.text =
                        when (it) {
                            0 -> getString(2131886832)
                            1 -> getString(2131886306)
                            2 -> getString(2131886541)
                            else -> getString(2131886832)
                        }
                }.show()
            }
            R.id.cl_push_notifications -> {
                //推送通知
                LoginManager.getInstance().goNotiOptions(this)
                Count.getInstance().onEvent("appsettings_mute_noti_click_event")
            }
            R.id.cl_block_list -> {
                //黑名单
                LoginManager.getInstance().goBlackList(this)
                Count.getInstance().onEvent("appsettings_blockedlist_click_event")
            }
            R.id.cl_rate_us -> {
                // The store link is opened only when Play services report SUCCESS; otherwise the
                // error dialog is shown.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                    goToMarket()
                } else {
                    // getErrorDialog can return null when no dialog applies, hence the safe call
                    // before show.
                    val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, 11111, 2040)
                    errorDialog?.show()
                }
                //给我们评论
                Count.getInstance().onEvent("appsettings_rateus_click_event")
            }
            R.id.cl_about -> {
                //关于
                startActivity(Intent(this, AboutActivity::class.java))
                Count.getInstance().onEvent("appsettings_about_click_event")
            }
            R.id.cl_network_test -> {
                //网络测试：有语音房间时先离开当前房间
                if (RoomBizV2.getInstance().roomID.isNotEmpty()) {
                    RoomBizV2.getInstance().finishClearRoom()
                }
                Count.getInstance().onEvent("appsettings_test_click_event")
            }
            R.id.cl_log_list -> {
                //本地日志
                LogFileUtil.showLogList(this)
            }
            R.id.cl_server -> {
                //切换正式环境与测试环境
                SelectServerTypeDialog(this).show()
            }
            R.id.cl_logout -> {
                //退出登录
                LoginManager.getInstance().goAccount(this)
                Count.getInstance().onEvent("appsettings_account_click_event")
            }
            R.id.tvDeleteAccount -> {
                startActivity(Intent(this, DeleteAccountActivity::class.java))
            }
            // The current-line switch sends 1 or 0; the other switches pass their Boolean state
            // straight to the presenter.
            R.id.switch_current_line -> presenter?.acceptTalk(if (binding.switchCurrentLine.isChecked) 1 else 0)
            R.id.switch_big_gift_noti -> presenter?.bigGiftSwitch(binding.switchBigGiftNoti.isChecked)
            R.id.switch_room_big_gift_noti -> presenter?.roomBigGiftSwitch(binding.switchRoomBigGiftNoti.isChecked)
            R.id.switch_hide_ride -> presenter?.rideSwitch(binding.switchHideRide.isChecked)
            R.id.switch_refuse_to_add_f -> presenter?.acceptAddFriend(binding.switchRefuseToAddF.isChecked)
            R.id.switch_message -> {
                // Inverts the stored flag rather than reading the switch, so the stored value and
                // the toggled switch change together.
                Rubbish.setSettingMessageOpen(!Rubbish.isSettingMessageOpen())
            }
            R.id.m_reject_greeting_switch -> {
                // The greeting switch sends its new state; the result comes back through
                // rejectGreetingFinish or rejectGreetingError.
                presenter?.rejectGreetingSwitch(binding.mRejectGreetingSwitch.isChecked)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the dialog reference and releasing the presenter ends any further callbacks
        // into this activity's views.
        loading = null
        presenter?.destory()
    }

    /**
     * Required method. Create and return the view binding
     */
    override fun onCreateViewBinding(): ActivityAppSettingsBinding {
        return ActivityAppSettingsBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Kept in the companion so it can be called without an activity instance; starting uses
         * ActivityUtils instead of this activity.
         */
        fun goToMarket() {
            val uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                ActivityUtils.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
