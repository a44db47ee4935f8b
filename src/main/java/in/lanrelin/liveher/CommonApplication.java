/*
 * Sets up process-wide services when the application starts: preferences, logging, language,
 * analytics sinks, the HTTP stack with its common request parameters, the downloader, crash
 * reporting and activity lifecycle tracking. onCreate runs these in a fixed order, because later
 * steps read the preference container and the HTTP defaults built by earlier ones. The class also
 * owns an app-scoped ViewModelStore, and lazily creates shared view models from it with
 * double-checked locking on mLock. Start and stop counters on activities tell the Mars service
 * when the app moves between foreground and background. A small executor runs deferred Glide and
 * HTTP cache setup, and a volatile flag shares Glide's readiness with memory-trim callbacks.
 */
package in.lanrelin.liveher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.model.HttpHeaders;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.sq.lib.photo.selector.app.IApp;
import com.sq.lib.photo.selector.engine.PictureSelectorEngine;
import com.tencent.mars.sample.wrapper.remote.MarsServiceProxy;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.deeplink.DeepLinkViewModel;
import in.lanrelin.liveher.http.CommHttpParams;
import in.lanrelin.liveher.http.YSCookieStore;
import in.lanrelin.liveher.languagelib.MultiLanguageUtil;
import in.lanrelin.liveher.lib_common.R;
import in.lanrelin.liveher.mars.MarsManagerService;
import in.lanrelin.liveher.mmkv.YSPreferencesManager;
import in.lanrelin.liveher.network.interceptor.HostSwitchInterceptor;
import in.lanrelin.liveher.photo.PictureSelectorEngineImp;
import in.lanrelin.liveher.statistical.Count;
import in.lanrelin.liveher.statistical.Firebase;
import in.lanrelin.liveher.statistical.Thinking;
import in.lanrelin.liveher.utils.AsyncInit;
import in.lanrelin.liveher.utils.InstallReferrer;
import in.lanrelin.liveher.utils.NightModeUtil;
import in.lanrelin.liveher.utils.PreferenceUtils;
import in.lanrelin.liveher.utils.Rubbish;
import in.lanrelin.liveher.utils.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class CommonApplication extends MultiDexApplication implements IApp, ViewModelStoreOwner {
    /**
     * Assigned at the start of onCreate, so it and getInstance return null until the framework has
     * called onCreate.
     */
    public static CommonApplication context;

    /** The same application object, under the name its Kotlin callers read it by. */
    public static CommonApplication instance;
    public final String TAG = "CommonApplication";
    /**
     * Starts as true but is forced to false in onCreate before any initialization step reads it.
     */
    public static boolean isDebug = true;

    /**
     * Counts activities that are started but not yet stopped; the change between 0 and 1 is what
     * signals foreground or background to Mars.
     */
    public int startCount;
    public int resumeCount;

    public static CommonApplication getInstance() {
        return context;
    }
    public ApplicationLaunchVariableContainer mApplicationLaunchVariableContainer;

    /**
     * Volatile because it is written on an init-executor thread and read on the main thread in
     * onTrimMemory.
     */
    public volatile boolean isGlideInit;

    /**
     * Core size 0 with an unbounded queue means the queue never rejects work. A worker is started
     * only when the pool is empty, so the submitted tasks run one after another rather than two at
     * a time.
     */
    public ExecutorService mInitExecutorService = new ThreadPoolExecutor(0, 2, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new NamedThreadFactory("init thread"));

    public CommonApplication() {
        super();
    }

    /**
     * Installs the main-looper message watcher only in debug. It also sets the xlog print flag and
     * level from the same isDebug value.
     */
    public void initXLog() {//初始化log日志
        if (isDebug) {
            Looper.getMainLooper().setMessageLogging(new MainLooperWatcher());
        }
        Log.isPrint = isDebug;
        Log.setLevel(isDebug ? 0 : 6, false);//初始化log
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so that getInstance and getEmojiList work for any code that
        // runs during the rest of startup.
        context = this;
        instance = this;
        isDebug = false;
        super.onCreate();
        // 日志开关
        SVGALogger.INSTANCE.setLogEnabled(isDebug);


        //SVGA初始化SVGAParser
        SVGAParser.Companion.shareParser().init(context);
        YSPreferencesManager.INSTANCE.initMMKV(this);

        // 初始化log日志
        initXLog();

        LanguageUtils.applyLanguage(MultiLanguageUtil.getInstance().getLanguageLocale(this));
        // SharedPreferences 的代理类实现和数据加载
        mApplicationLaunchVariableContainer = new ApplicationLaunchVariableContainer();

        SystemUtils.init(context);

        //设置白天夜间模式
        NightModeUtil.initNightMode();

        // Everything after this point may read the preference container created above.
        // installReferrer and initHttp both call its getters, so moving either of them above that
        // assignment would throw a NullPointerException.
        Count.getInstance().addStatistical(new Thinking());

        Count.getInstance().addStatistical(new Firebase(this));

        // 统计第三方应用推荐
        installReferrer();

        //初始化网络框架
        initHttp();

        AsyncInit.INSTANCE.init(this);
        Utils.init(this);

        //初始化app启动退出计数
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Reapplies the chosen language to each new activity, since the application-level
            // locale set earlier in onCreate does not cover activity resources by itself.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MultiLanguageUtil.getInstance().updateLanguage(activity);
                Log.i(TAG, "onActivityCreated", activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startCount++;
                // Only the 0→1 transition reports foreground. For example, when activity A starts
                // activity B, B's start (count 2) arrives before A's stop (count 1), so no
                // spurious background switch is sent.
                if (startCount == 1) {
                    //mars 切换前台
                    MarsServiceProxy inst = MarsServiceProxy.inst;
                    if (inst != null) {
                        inst.setForeground(true);
                    }

                }
                Log.i(TAG, "onActivityStarted", activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Incremented and decremented in step with onActivityPaused, so it equals the
                // number of activities that are currently resumed.
                resumeCount++;
                Log.i(TAG, "onActivityResumed", activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumeCount--;
                Log.i(TAG, "onActivityPaused", activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startCount--;
                // Reaching 0 means no activity is visible, so Mars is told the app is in the
                // background; a null proxy is skipped because Mars may not be initialized yet.
                if (startCount == 0) {
                    //mars 切换后台
                    MarsServiceProxy inst = MarsServiceProxy.inst;
                    if (inst != null) {
                        inst.setForeground(false);
                    }

                }
                Log.i(TAG, "onActivityStopped", activity.getClass().getSimpleName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, "onActivityDestroyed", activity.getClass().getSimpleName());
            }
        });

        // Runs last, after initHttp has called FirebaseApp.initializeApp, which Crashlytics needs
        // before it can be used.
        initCrash();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.appenderClose();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any WebView is created in this process, because the data directory
        // suffix can only be set before first use.
        initWebViewDataDirectory(base);
    }

    public void initCrash() {
        // Crash collection is switched on unconditionally, whatever the isDebug setting.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public void initHttp() {
        // The start time is only used to log the setup duration when isDebug is true.
        long start = System.currentTimeMillis();
        initDefaultParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("User-Agent", "Brarimex_" + SystemUtils.mVersionName);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //超时
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        // Read, write and connect timeouts are all 30 000 ms (30 s).
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new YSCookieStore()));
        // HTTP/2 is listed first; OkHttp falls back to HTTP/1.1 when the server does not negotiate
        // h2.
        builder.protocols(Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1)));
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);

        // Keeps up to 5 idle connections, each for at most 5 minutes of idleness.
        builder.connectionPool(new ConnectionPool(5, 5, TimeUnit.MINUTES));

        // Cache time is 24·60·60·1000 = 86 400 000 ms (one day), but CacheMode.NO_CACHE is set as
        // the default mode. The common headers added here are attached to every OkGo request.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(24 * 60 * 60 * 1000)
                .setRetryCount(1)
                .addCommonHeaders(httpHeaders);
        // Dispatcher limits are applied to the client that OkGo now holds: at most 10 concurrent
        // requests per host and 128 in total.
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequestsPerHost(10);
        OkGo.getInstance().getOkHttpClient().dispatcher().setMaxRequests(128);
        // Glide fetches through OkHttp too, with the host switch that the API's and the object store's clients carry.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(new HostSwitchInterceptor()).build()));
        // Initializing Firebase here is what lets initCrash at the end of onCreate call
        // FirebaseCrashlytics safely.
        FirebaseApp.initializeApp(this);
        if (isDebug) {
            long end = System.currentTimeMillis();
            Log.e(TAG, "initHttp", "duration of use" + (end - start));
        }

        // setup PRDownloader
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30000)
                .setConnectTimeout(30000)
                .build();

        // The downloader uses the same 30 s read and connect timeouts as OkHttp, and keeps
        // download state in a database.
        PRDownloader.initialize(getApplicationContext(), config);

    }

    public final void initDefaultParams() {
        // Token and uid are added as common parameters only when they are non-empty, so a
        // logged-out launch sends neither of them.
        String token = mApplicationLaunchVariableContainer.getToken();
        if (!(TextUtils.isEmpty(token))) {
            CommHttpParams.getInstance().addCommonParams("token", token);
        }

        String myUid = mApplicationLaunchVariableContainer.getMyUid();
        if (!(TextUtils.isEmpty(myUid))) {
            CommHttpParams.getInstance().addCommonParams("uid", myUid);
        }

        CommHttpParams.getInstance().addCommonParams("slang", String.valueOf(MultiLanguageUtil.getInstance().getLanguageType(this)));

        CommHttpParams.getInstance().addCommonParams("lang", SystemUtils.getLanguage());

        CommHttpParams.getInstance().addCommonParams("versioncode", String.valueOf(SystemUtils.mVersionCode));

        // Falls back to 2 when no "nlang" preference has been stored yet.
        CommHttpParams.getInstance().addCommonParams("nlang", String.valueOf(PreferenceUtils.INSTANCE.getPrefInt("nlang", 2)));


        CommHttpParams.getInstance().addCommonParams("app_package_name", AppUtils.getAppPackageName());
        CommHttpParams.getInstance().addCommonParams("vname", AppUtils.getAppVersionName());
        // A server type of 2 sends encoding "2" with no debug flag; any other value sends encoding
        // "1" plus debug "1".
        CommHttpParams.getInstance().addCommonParams("encoding", Rubbish.getServerType() == 2 ? "2" : "1");
        if (Rubbish.getServerType() != 2) {
            CommHttpParams.getInstance().addCommonParams("debug", "1");
        }
    }

    /**
     * These getters delegate to the container, so they throw a NullPointerException if they are
     * called before onCreate has created it.
     */
    public String getToken() {
        return mApplicationLaunchVariableContainer.getToken();
    }

    public String getMyUid() {
        return mApplicationLaunchVariableContainer.getMyUid();
    }

    public String getMyName() {
        return mApplicationLaunchVariableContainer.getMyName();
    }

    public String getMyHead() {
        return mApplicationLaunchVariableContainer.getMyHead();
    }

    // 释放内存
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The flag is set only after the init task has configured Glide, so trim callbacks that
        // arrive earlier are not forwarded to Glide.
        if (isGlideInit) {
            Glide.get(this).onTrimMemory(level);// 释放内存
        }
    }


    /**
     * 表情列表数据
     */
    public static List<Map<String, Object>> getEmojiList() {
        // Pairs the two resource arrays by index. The list length follows the name array, and a
        // missing icon entry yields resource id 0.
        List<Map<String, Object>> list = new ArrayList<>();
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.emoji_mood_value);
        String[] emojiNames = context.getResources().getStringArray(R.array.emoji_mood_name);
        for (int i = 0; i < emojiNames.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("icon", typedArray.getResourceId(i, 0));
            map.put("key", emojiNames[i]);
            list.add(map);
        }
        typedArray.recycle();
        return list;
    }

    public static void initWebViewDataDirectory(Context context) {
        // Since API 28, WebView does not allow two processes of one app to share a data directory.
        // The main process, whose name equals the package name, keeps the default directory, and
        // every other process gets its own process name as a suffix.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();

            String pkg = context.getPackageName();
            if (!pkg.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    /**
     * Referrer 统计渠道
     */
    public final void installReferrer() {
        String myUid = getMyUid();
        // The referrer client is started only when no uid is stored, that is, before any user has
        // logged in on this install.
        if (TextUtils.isEmpty(myUid)) {
            InstallReferrer installReferrer = new InstallReferrer();
            installReferrer.initReferrerClient(this);
        }


    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // Returns a new engine instance on every call; nothing here caches it.
        return new PictureSelectorEngineImp();
    }


    public volatile AppViewModel mAppViewModel;
    public volatile DeepLinkViewModel mDeepLinkViewModel;

    public AppViewModel getAppViewModel() {
        if (mAppViewModel == null) {
            synchronized (mLock) {
                if (mAppViewModel == null) {
                    // Passing this as the owner scopes the view model to the application's own
                    // store, so every caller receives the same instance for the life of the
                    // process.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(this);

                    mAppViewModel = viewModelProvider.get(AppViewModel.class);
                }
            }
        }
        return mAppViewModel;
    }

    public DeepLinkViewModel getDeepLinkViewModel() {
        if (mDeepLinkViewModel == null) {
            synchronized (mLock) {
                if (mDeepLinkViewModel == null) {
                    ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                    mDeepLinkViewModel = viewModelProvider.get(DeepLinkViewModel.class);
                }
            }
        }
        return mDeepLinkViewModel;
    }

    public volatile ViewModelStore mViewModelStore;

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Double-checked locking: the volatile field makes the fully constructed store visible to
        // other threads, and mLock ensures that only one store is ever created.
        if (mViewModelStore == null) {
            synchronized (mLock) {
                if (mViewModelStore == null) {

                    mViewModelStore = new ViewModelStore();
                }
            }
        }
        return mViewModelStore;
    }

    // 子线程初始化任务
    public void runChildThreadTask() {
        // Runs off the main thread, setting Glide to its low memory category before isGlideInit is
        // published.
        mInitExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (!isGlideInit) {
                    Glide.get(CommonApplication.this).setMemoryCategory(MemoryCategory.LOW);
                    isGlideInit = true;
                }
            }
        });

        mInitExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Installs a process-wide HttpURLConnection response cache of 1024·1024·128 = 134
                // 217 728 bytes (128 MiB) under cacheDir/svga. An IOException is only printed, and
                // startup continues without the cache.
                File file = new File(getCacheDir(), "svga");
                try {
                    HttpResponseCache.install(file, 1024 * 1024 * 128);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Mars initialization and startSpeed run on the calling thread, not on the executor, and
        // they may start before the two submitted tasks finish.
        MarsManagerService.Companion.getInstance().initMars();
        MarsManagerService.Companion.getInstance().startSpeed();

    }

    @Override
    public Context getAppContext() {
        return this;
    }

    public HashMap<String, ViewModelStoreOwner> mShareViewModelOwner = new HashMap<>();

    /**
     * Shared monitor for the lazy getters of the view models and the store; it is final and set
     * during construction, so it is never null when those getters run.
     */
    public final Object mLock = new Object();

}
