/*
 * Sets up the process-wide application. It plugs concrete IPC implementations into static holders,
 * starts RTC, picks visitor or logged-in state from the stored uid, and starts a remote-config
 * fetch whose outcome sets a global enable flag. The class also watches the whole process's
 * lifecycle, flushing the log when the app leaves the foreground, and overrides base-class hooks
 * for background setup and crash reporting.
 */
package `in`.lanrelin.liveher

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.ktx.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.mars.xlog.Log
import com.turingfd.sdk.pri_mini.ITuringDeviceInfoProvider
import com.turingfd.sdk.pri_mini.TuringSDK

import `in`.lanrelin.liveher.config.FirebaseRemoteConfigManager
import `in`.lanrelin.liveher.gift_anim.ipc.GiftAnimIpcImpl
import `in`.lanrelin.liveher.ipc.AppAppIPCImpl
import `in`.lanrelin.liveher.ipc.AppGiftAnimIPCImpl
import `in`.lanrelin.liveher.ipc.AppIPCImpl
import `in`.lanrelin.liveher.ipc.AppMallIPCImpl
import `in`.lanrelin.liveher.ipc.AppRoomEventIPCImpl
import `in`.lanrelin.liveher.live.RoomBizV2
import `in`.lanrelin.liveher.loginv2.LoginManager
import `in`.lanrelin.liveher.loginv2.LoginState
import `in`.lanrelin.liveher.loginv2.VsitorState
import `in`.lanrelin.liveher.mall.ipc.MallIpcImpl
import `in`.lanrelin.liveher.room_activity.ipc.RoomEventIPCImpl
import `in`.lanrelin.liveher.ui.HomeGroupLauncher

class AppApplication : CommonApplication(), DefaultLifecycleObserver {
    companion object {
        @JvmField
        var launcher = HomeGroupLauncher()

        /** The launcher in the getter form its Kotlin callers use. */
        fun getLauncher(): HomeGroupLauncher = launcher
    }

    /**
     * Registering here, before onCreate, attaches the observer as early as possible.
     * ProcessLifecycleOwner reports onPause and onResume for the app as a whole, not for each
     * activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Runs when the last visible activity pauses, so buffered log entries are written out as the
     * app moves to the background.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.i("AppApplication", "onPause","onPause${AppApplication::class.java.name}")
        //建议在前后台切换的时刻调用
        Log.appenderFlush(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.i("AppApplication", "onResume","onResume${AppApplication::class.java.name}")
    }

    override fun onCreate() {
        // Runs before super.onCreate, so the IPC holders are filled before base initialization and
        // the RTC setup below.
        initIpc()
        super<CommonApplication>.onCreate()
        Log.i("AppApplication", "onCreate", "onCreate${AppApplication::class.java.name}")
        RoomBizV2.getInstance().initRTC()

        //初始化用户身份:无 uid 为游客,否则为登录用户
        LoginManager.getInstance().userState =
            if (mApplicationLaunchVariableContainer.myUid.isEmpty()) VsitorState() else LoginState()

        runChildThreadTask()

        // The fetch is asynchronous, so the flag keeps its earlier value until the callback runs.
        // A failed fetch sets it to false.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                FirebaseRemoteConfigManager.firebaseRemoteConfigEnable = task.isSuccessful
            }
    }

    /**
     * Each line overwrites a static field, so calling this again swaps in fresh instances.
     */
    fun initIpc() {
        MallIpcImpl.mImpl= AppMallIPCImpl()
        RoomEventIPCImpl.mRoomEventIPC = AppRoomEventIPCImpl()
        GiftAnimIpcImpl.mImpl = AppGiftAnimIPCImpl()
        AppIPCImpl.mImpl = AppAppIPCImpl()
    }

    override fun runChildThreadTask() {
        super.runChildThreadTask()
        // The config predicate always returns true. The device-info provider gives empty IMEI and
        // IMSI and supplies only the Android ID. The chain builds and initializes in one step.
        TuringSDK.createConf(this) { true }
            .hostUrl("https://www.turingfraud.net", "https://api.host.example/turig/px")
            .turingDeviceInfoProvider(object : ITuringDeviceInfoProvider {
                override fun getImei(): String {
                    return ""
                }

                override fun getImsi(): String {
                    return ""
                }

                override fun getAndroidId(): String {
                    return DeviceUtils.getAndroidID()
                }
            })
            .channel(100004)
            .timeout(30000)
            .enableClickRisk()
            .enableDRM()
            .build()
            .init()

    }

    override fun initCrash() {
        super.initCrash()
        // Only the throwable reaches Crashlytics, where it is recorded as a non-fatal exception.
        // The thread argument is ignored.
        JavaAirBag.setup { thread: Thread, ex: Throwable ->
            FirebaseCrashlytics.getInstance().recordException(
                ex
            )
        }
    }
}
