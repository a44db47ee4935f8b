/*
 * Shows a bottom-anchored dialog with a horizontal strip of game items above a BridgeWebView that
 * loads the selected item's URL. mSelectIndex is the shared state: URL loading, game name, game
 * mode and every statistic read the item at that index. The web view is built in code and found
 * later through its id, when switching games, when pushing balance updates and on destroy. Tapping
 * an item first reports stay time and exposure for the previous game, then resets pageEnterTime,
 * loads the new URL and smooth-scrolls it to the centre. EventBus registration in init is paired
 * with unregistration in onDestroy, where the web view is torn down and the final statistics are
 * sent.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogTabGameWebBinding
import `in`.lanrelin.liveher.event.BalanceChangeEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.expansion.baiShunConfig
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.getGameMode
import `in`.lanrelin.liveher.expansion.getGameName
import `in`.lanrelin.liveher.expansion.isGestureNavigation
import `in`.lanrelin.liveher.expansion.mapAny
import `in`.lanrelin.liveher.expansion.registerDialogHandlers
import `in`.lanrelin.liveher.expansion.registerHandlers
import `in`.lanrelin.liveher.expansion.toJSON
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.model.Stat
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.widget.badge.MyGameBadge

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabGameDialog : YSBindingDialogFragment<DialogTabGameWebBinding>() {

    companion object {
        /**
         * Items and the start index are set as plain fields, not through a Bundle, and init reads
         * both, so they must be assigned before the dialog is shown.
         */
        fun newInstance(mItems: List<ActivityIconBean>, mSelectIndexNew: Int): TabGameDialog =
            TabGameDialog().apply {
                items = mItems
                mSelectIndex = mSelectIndexNew
            }
    }

    /**
     * Index into items of the game now loaded; every read goes through getOrNull, so an
     * out-of-range value yields no item instead of throwing.
     */
    private var mSelectIndex = 0
    /**
     * Time of the last accepted back-to-home tap, compared against debounceTime.
     */
    private var lastClickTime = 0L
    /**
     * Lazy because requireContext needs an attached fragment; one scroller is reused, with only
     * targetPosition changed per tap.
     */
    private val scroller by lazy { CenterSmoothScroller(requireContext()) }
    private val debounceTime = 500L
    private var pageEnterTime = 0L //页面进入时间
    private var mStartTime = 0L //初始化开始时间
    /**
     * Set by the page's onGameLoaded; if it is still false when the greedy game is left or closed,
     * status 3 is reported instead of 1.
     */
    private var mGameLoaded = false //游戏是否加载完成
    private var items: List<ActivityIconBean> = listOf()

    override fun onCreateViewBinding(): DialogTabGameWebBinding =
        DialogTabGameWebBinding.inflate(LayoutInflater.from(requireContext()))

    /**
     * EventBus registration here must be matched by the unregister in onDestroy; the recycler is
     * built before the web view.
     */
    override fun DialogTabGameWebBinding.init() {
        pageEnterTime = System.currentTimeMillis()
        mStartTime = pageEnterTime
        EventBus.getDefault().register(this@TabGameDialog)
        initWebContainerRatio(this)
        initRecyclerView(this)
        initWebView(this)
    }

    private fun initWebContainerRatio(binding: DialogTabGameWebBinding) {
        //手势导航时使用更高的宽高比
        val ratio = if (requireContext().isGestureNavigation()) {
            "H,375:570"
        } else {
            "H,375:510"
        }
        (binding.mWebContainer.layoutParams as ConstraintLayout.LayoutParams).let { params ->
            params.dimensionRatio = ratio
            // Assigning the params back triggers a new layout pass so the ratio takes effect.
            binding.mWebContainer.layoutParams = params
        }
    }

    private fun initWebView(binding: DialogTabGameWebBinding) {
        // Built on the application context, so the web view holds no reference to the hosting
        // Activity.
        val wrapContext =
            MutableContextWrapper(binding.mWebContainer.context.applicationContext)

        val webView = BridgeWebView(wrapContext).apply {
            setWebChromeClient(GameWebChromeClient(binding))
            // No binding field points to this view, so this id is how the other methods find it
            // inside mWebContainer.
            id = R.id.tabWebView
            with(settings) {
                setSupportZoom(true)
                builtInZoomControls = false
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                blockNetworkImage = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Exposed to page scripts as NativeBridge; the page passes a function name, which is
            // called with the config for the current game mode.
            addJavascriptInterface(
                MyGameBadge(
                    callback = {
                        val callback =
                            "javascript:$it(${baiShunConfig(getGameMode()).toJSON()})"
                        Log.d("TabGameDialog", "onGetConfigCallback", "js:$callback")
                        post {
                            // Posted because evaluateJavascript must run on the view's UI thread.
                            evaluateJavascript(callback) { result ->
                                Log.d("TabGameDialog", "MyGameBadge resultCallback", "result:$result")
                            }
                        }
                    },
                    onGameBackToHomeClickCallback = { index ->
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTime >= debounceTime) {
                            // Example: taps at 1000 ms and 1300 ms; the second is dropped because
                            // 300 < 500, and only an accepted tap moves lastClickTime.
                            lastClickTime = currentTimeMillis
                            lifecycleScope.launch {
                                SelectGameIndex(index, this@TabGameDialog)
                            }
                        }
                    },
                    callbackListener = GameBridgeCallback(this, this@TabGameDialog),
                    onGameLoaded = { data ->
                        Log.d("TabGameDialog", "", "onGameLoaded data:$data")
                        mGameLoaded = true
                        if (getGameName() == "greedy") {
                            // Success report (status 1) with the time since mStartTime, sent only
                            // for the greedy game.
                            Count.getInstance().onEventV2(
                                "app_page_display_detail", mapOf(
                                    "target_type" to 2,
                                    "target_act_type" to 10002,
                                    "target_desc" to "greedy",
                                    "loading_time" to System.currentTimeMillis() - mStartTime,
                                    "result_callback_status" to 1
                                )
                            )
                        }


                    }
                ), "NativeBridge"
            )
            setWebViewClient(GameWebViewClient(this, this@TabGameDialog))
            // Loads items[mSelectIndex]; nothing is loaded when the index is out of range or the
            // URL is empty.
            safeLoadUrl(this, mSelectIndex)
            setDefaultHandler(DefaultHandler())
            registerHandlers(requireContext())
            registerDialogHandlers(fragment = this@TabGameDialog)
            // Transparent, so the container shows through until the page draws.
            setBackgroundColor(0)
        }

        binding.mWebContainer.addView(webView)
    }

    /**
     * Example: index 5 with three items gives null, then an empty URL, so the current page stays
     * as it is.
     */
    private fun safeLoadUrl(webView: WebView, index: Int) {
        val item = items.getOrNull(index)
        val url = item?.url?.appBaseUrl(requireContext()) ?: ""
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url)
            Log.d("TabWebDialog", "safeLoadUrl", "url: $url")
        }
    }

    private fun initRecyclerView(binding: DialogTabGameWebBinding) {
        binding.mRecyclerView.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

            recyclerView.adapter = GameAdapter(this, requireContext()).apply {
                addAll(items)
                setOnItemClickListener {
                    // Reselecting the current item or a -1 position does nothing.
                    if (it == mSelectIndex || it == -1) {
                        return@setOnItemClickListener
                    }
                    // The greedy game is being left before it reported loading, so status 3 is
                    // recorded.
                    if (getGameName() == "greedy" && !mGameLoaded) {
                        Count.getInstance().onEventV2(
                            "app_page_display_detail", mapOf(
                                "target_type" to 2,
                                "target_act_type" to 10002,
                                "target_desc" to "greedy",
                                "loading_time" to System.currentTimeMillis() - mStartTime,
                                "result_callback_status" to 3
                            )
                        )
                    }
                    //先显示加载进度
                    binding.mProgressBar.visibility = View.VISIBLE
                    //先处理上个游戏的页面停留时间的静态统计
                    val url = items.getOrNull(mSelectIndex)?.url ?: ""
                    // These statistics must run before mSelectIndex and pageEnterTime are
                    // overwritten below, because they describe the game being left.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // A malformed URL only skips this report; the exception is caught and
                            // the tab switch continues.
                            val actId = Uri.parse(url).getQueryParameter("activityId") ?: ""
                            Log.d("TabWebDialog", "initRecyclerView", "act_id:$actId")
                            if (actId.isNotEmpty()) {
                                // Source 7 marks a report from a tab switch; statActive sends 3
                                // when the dialog closes.
                                Count.getInstance().onEventV2(
                                    "enter_active_page", mapOf(
                                        "enter_active_source" to 7,
                                        "enter_time" to pageEnterTime,
                                        "active_id" to actId,
                                        "active_page_stay_time" to
                                                System.currentTimeMillis() - pageEnterTime,
                                        "uid" to CommonApplication.getInstance().myUid
                                    )
                                )
                            }
                        } catch (e: Exception) {

                        }
                    }
                    items.getOrNull(mSelectIndex)?.let { item ->
                        val delay = System.currentTimeMillis() - pageEnterTime
                        // The delay is the stay time in milliseconds on the game being left.
                        Stat.exposure(
                            1,
                            100003,
                            78,
                            "0-0",
                            null,
                            ExposureParams(delay, item).mapAny()
                        )
                    }

                    //重新记录新游戏的页面进入时间
                    pageEnterTime = System.currentTimeMillis()
                    mStartTime = pageEnterTime
                    mGameLoaded = false
                    mSelectIndex = it
                    // Reuses the existing web view rather than creating a new one per game.
                    safeLoadUrl(binding.mWebContainer.findViewById(R.id.tabWebView), mSelectIndex)
                    // Rebinds every row after the selection has changed.
                    notifyDataSetChanged()

                    if (mSelectIndex >= 0) {
                        // CenterSmoothScroller centres the newly selected item.
                        scroller.targetPosition = mSelectIndex
                        binding.mRecyclerView.layoutManager?.startSmoothScroll(scroller)
                    }
                }
            }
            recyclerView.layoutManager?.let {
                val count = items.size
                // Initial jump without animation, only when the index is above 2 and within range;
                // for example 5 of 8 items jumps to 5, while 0 to 2 stay at the start.
                if (mSelectIndex > 2 && mSelectIndex < count) {
                    it.scrollToPosition(mSelectIndex)
                }
            }
        }
    }

    /**
     * 更新钱包余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEvent: BaseEvent) {
        // Only BalanceChangeEvent is handled; it calls the page's walletUpdate with the balance
        // JSON on the main thread.
        when (baseEvent) {
            is BalanceChangeEvent -> {
                val callback = "javascript:walletUpdate(${toJson { BalanceJsonProvider }})"
                binding.mWebContainer.findViewById<WebView>(R.id.tabWebView)
                    .evaluateJavascript(callback) { result ->
                        Log.d("TabGameDialog", "BalanceChange resultCallback", "result:$result")
                    }
            }
        }
    }

    override fun onDestroy() {
        // The page is blanked, paused, stopped and stripped of JavaScript before destroy, which
        // releases the web view.
        binding.mWebContainer.findViewById<WebView>(R.id.tabWebView)?.apply {
            this.setOnTouchListener(null)
            this.setOnKeyListener(null)
            this.onFocusChangeListener = null
            this.webChromeClient = null
            this.loadUrl("about:blank")
            this.onPause()
            this.removeAllViews()
            this.stopLoading()
            this.settings.javaScriptEnabled = false
            this.clearView()
            this.removeAllViews()
            this.destroy()
        }.also {
            // Because also is not a safe call, this block runs whether or not the web view was
            // found.
            super.onDestroy()
            EventBus.getDefault().unregister(this)
            items.getOrNull(mSelectIndex)?.let { item ->
                val delay = System.currentTimeMillis() - pageEnterTime
                // The exposure is sent only for a positive stay time.
                if (delay > 0) {
                    Stat.exposure(
                        1,
                        100003,
                        78,
                        "0-0",
                        null,
                        DestroyExposureParams(delay, item).mapAny()
                    )
                }
            }
            statActive(items.getOrNull(mSelectIndex)?.url ?: "")
        }

    }

    /**
     * 上报活动页停留时间及未加载完成的游戏统计
     */
    private fun statActive(url: String) {
        //处理页面停留时间的静态统计
        if (!TextUtils.isEmpty(url)) {
            try {
                val actId = Uri.parse(url).getQueryParameter("activityId") ?: ""
                Log.d("TabWebDialog", "statActive", "act_id:$actId")
                // Source 3 marks a report made when the dialog closes.
                if (actId.isNotEmpty()) {
                    Count.getInstance().onEventV2(
                        "enter_active_page", mapOf(
                            "enter_active_source" to 3,
                            "enter_time" to pageEnterTime,
                            "active_id" to actId,
                            "active_page_stay_time" to System.currentTimeMillis() - pageEnterTime,
                            "uid" to CommonApplication.getInstance().myUid
                        )
                    )
                }
            } catch (e: Exception) {

            }
        }

        // Closing before the greedy game reported loading is recorded as status 3.
        if (getGameName() == "greedy" && !mGameLoaded) {
            Count.getInstance().onEventV2(
                "app_page_display_detail", mapOf(
                    "target_type" to 2,
                    "target_act_type" to 10002,
                    "target_desc" to "greedy",
                    "loading_time" to System.currentTimeMillis() - mStartTime,
                    "result_callback_status" to 3
                )
            )
        }
    }

    /***
     * 获取百顺游戏名称，如greedy
     */
    private fun getGameName(): String {
        val url = items.getOrNull(mSelectIndex)?.url
        // An empty name when there is no URL, so checks against "greedy" fail.
        return if (url.isNullOrEmpty()) {
            ""
        } else {
            url.getGameName()
        }
    }

    /***
     * 获取百顺游戏模式，url为空时默认为3
     */
    private fun getGameMode(): String {
        val url = items.getOrNull(mSelectIndex)?.url
        // Falls back to mode "3" when the current item has no URL.
        return if (url.isNullOrEmpty()) {
            "3"
        } else {
            url.getGameMode()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 480 dpi this is about 0.21 ms, so one inch of scrolling
            // takes 100 ms on any density.
            return 100f / displayMetrics.densityDpi
        }

        // Scroll so that the target view ends up centered in the list
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: a box from 0 to 1000 and a view from 700 to 900 gives 500 - 800 = -300,
            // moving the view's centre onto the box centre.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
