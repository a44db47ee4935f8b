/*
 * Shows a bottom-anchored dialog with a horizontal tab strip above one JS-bridge WebView. Picking
 * a tab, either in the strip or from page script through the NativeBridge interface, switches
 * which item's URL that WebView shows. The fields items, mSelectIndex, mStartTime, mGameLoaded and
 * pageEnterTime are shared by the loading code and by the analytics events sent on load, on tab
 * switch and on destroy. items and mSelectIndex must be set, as newInstance does, before init
 * runs, because init reads them to build the strip and load the first page.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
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
import `in`.lanrelin.liveher.databinding.DialogTabWebBinding
import `in`.lanrelin.liveher.event.BalanceChangeEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.expansion.baiShunConfig
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.getDp
import `in`.lanrelin.liveher.expansion.getGameMode
import `in`.lanrelin.liveher.expansion.getGameName
import `in`.lanrelin.liveher.expansion.isGestureNavigation
import `in`.lanrelin.liveher.expansion.registerDialogHandlers
import `in`.lanrelin.liveher.expansion.registerHandlers
import `in`.lanrelin.liveher.expansion.toJSON
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.model.ActivityIconBean
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.utils.SystemUtils
import `in`.lanrelin.liveher.widget.badge.MyGameBadge
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabWebDialog() : YSBindingDialogFragment<DialogTabWebBinding>() {

    companion object {
        @JvmField
        val TAG = TabWebDialog::class.java.name
        /**
         * Assigns plain fields rather than fragment arguments, so a fragment recreated by the
         * system through the empty constructor starts with an empty list and index 0.
         */
        fun newInstance(mItems: List<ActivityIconBean>, mSelectIndexNew: Int) = TabWebDialog().apply {
            this.items = mItems
            this.mSelectIndex = mSelectIndexNew
        }

    }

    var mValueCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * Lazy because requireContext only works once attached; one scroller is reused for every
     * click, with targetPosition reset before each scroll.
     */
    val scroller by lazy { CenterSmoothScroller(requireContext()) }
    /**
     * Start of the current tab's visit, reset at init and on every tab switch; the elapsed time
     * becomes active_page_stay_time.
     */
    private var pageEnterTime: Long = 0

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Tab点击防抖，防止连续点击
     * */
    var lastClickTime: Long = 0L
    /**
     * Only the page-driven onTabChange is debounced: taps at 1000 ms and 1300 ms differ by 300,
     * which is under 500, so the second is dropped.
     */
    val debounceTime = 500L
    override fun onCreateViewBinding(): DialogTabWebBinding {
        return DialogTabWebBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * The strip is built before the WebView, and initWebView loads the first URL from
     * mSelectIndex, so that index must already be valid here.
     */
    override fun DialogTabWebBinding.init() {
        pageEnterTime = System.currentTimeMillis()
        EventBus.getDefault().register(this@TabWebDialog)
        initRecyclerView(this)
        initWebView(this)
        initWebContainerRatio(this)
    }

    fun initWebContainerRatio(binding: DialogTabWebBinding) {
        // The "H," prefix makes ConstraintLayout derive height from width; a 375dp-wide container
        // gets 570dp with gesture navigation, otherwise 510dp.
        val ratio = if (requireContext().isGestureNavigation()) {
            "H,375:570"
        } else {
            "H,375:510"
        }
        val lp = binding.mWebContainer.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = ratio
        // Setting layoutParams back is what makes the view pick up the changed ratio and lay out
        // again.
        binding.mWebContainer.layoutParams = lp
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(binding: DialogTabWebBinding) {
        val container = binding.mWebContainer
        // Built over the application context rather than the activity, so the WebView does not
        // hold the dialog's activity.
        val webView = BridgeWebView(MutableContextWrapper(container.context.applicationContext))
        webView.webChromeClient = TabWebChromeClient(binding, this)
        // Every later lookup (tab click, onEvent, onDestroy) finds this WebView by this id inside
        // mWebContainer.
        webView.id = R.id.webView
        val settings = webView.settings
        settings.setSupportZoom(true)          //支持缩放
        settings.builtInZoomControls = false //缩放
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.blockNetworkImage = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setDomStorageEnabled(true)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // JavascriptInterface methods run off the main thread, which is why script evaluation is
        // posted to the WebView and tab loading is launched on lifecycleScope.
        webView.addJavascriptInterface(
            MyGameBadge(onGetConfig = {
                val cb = it
                val json = gameMode.baiShunConfig().toJSON()
                val js = "javascript:$cb($json)"
                Log.d(TAG, "onGetConfigCallback", "js:$js")
                webView.post {
                    // Calls the page's named callback with the config for the current gameMode; a
                    // callback "cb" becomes "javascript:cb({...})".
                    webView.evaluateJavascript(js) { value ->
                        Log.d(TAG, "MyGameBadge resultCallback", "result:$value")
                    }
                }
            }, onTabChange = {
                val now = System.currentTimeMillis()
                if (now - lastClickTime < debounceTime) return@MyGameBadge
                lastClickTime = now
                //点击Tab
                lifecycleScope.launch {
                    // Launched on the fragment's lifecycleScope, so the work is cancelled with the
                    // fragment's lifecycle.
                    loadTabItem(it, this@TabWebDialog)
                }
            }, onGuessing = TabWebBadgeCallback(webView, this), onGameLoaded = {
                /*
                * H5 loading完成通知
                * */
                Log.d(TAG, "", "onGameLoaded data:$it")
                mGameLoaded = true
                if (gameName == "greedy") {
                    // Load time for greedy is measured from mStartTime, set when safeLoadUrl began
                    // loading; status 1 means the page reported loading, while status 3 is sent
                    // elsewhere when the user leaves first.
                    val duration: Long = System.currentTimeMillis() - mStartTime
                    Count.getInstance().onEventV2(
                        "app_page_display_detail", mapOf(
                            "target_type" to 2, "target_act_type" to 10002, "target_desc" to "greedy", "loading_time" to duration, "result_callback_status" to 1
                        )
                    )
                }
            }
            ), "NativeBridge"
        )
        webView.setWebViewClient(TabWebViewClient(webView, this))
        // The WebViewClient is attached before the first load so it sees that page.
        safeLoadUrl(webView, mSelectIndex)
        webView.setDefaultHandler(DefaultHandler())
        webView.registerHandlers(requireContext())
        webView.registerDialogHandlers(dialog = this) // 注册处理程序
        // A transparent background lets the container show through while the page loads.
        webView.setBackgroundColor(Color.TRANSPARENT)

        container.addView(webView)

    }

    /**
     * An index out of range, a null url, or an empty resolved url loads nothing and leaves
     * mStartTime untouched.
     */
    private fun safeLoadUrl(webView: WebView, newSelectIndex: Int) {
        val realUrl = items.getOrNull(newSelectIndex)?.url?.appBaseUrl(webView.context) ?: ""
        if (realUrl.isNotEmpty()) {
            mStartTime = System.currentTimeMillis()
            webView.loadUrl(realUrl)
            Log.d("TabWebDialog", "safeLoadUrl", "url: $realUrl")
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun initRecyclerView(binding: DialogTabWebBinding) {
        val rv = binding.mRecyclerView

        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(rv)
        val adapter = TabWebAdapter(this, requireContext())
        adapter.addAll(items)
        adapter.setOnItemClickListener { pos ->
            if (pos == mSelectIndex || pos == -1) return@setOnItemClickListener
            // Still refers to the old tab, because mSelectIndex changes below; leaving greedy
            // before it reported loading sends status 3.
            if (gameName == "greedy" && !mGameLoaded) {
                val duration: Long = System.currentTimeMillis() - mStartTime
                Count.getInstance().onEventV2(
                    "app_page_display_detail", mapOf(
                        "target_type" to 2, "target_act_type" to 10002, "target_desc" to "greedy", "loading_time" to duration, "result_callback_status" to 3
                    )
                )
            }
            binding.mProgressBar.visibility = View.VISIBLE
            // Stay statistics are for the tab being left. Here a missing enter_active_source is
            // sent as 7, while statActive sends an empty string.
            val activityUrl = items.getOrNull(mSelectIndex)?.url
            var act_id = ""
            // Any parsing or reporting exception is swallowed so the tab switch still goes ahead.
            try {
                activityUrl?.let {
                    var sourceInfo = ""
                    if (!TextUtils.isEmpty(it)) {
                        act_id = Uri.parse(it).getQueryParameter("activityId") ?: ""
                        sourceInfo = Uri.parse(it).getQueryParameter("enter_active_source") ?: ""
                        Log.d("WebActivity", "onDestroy", "act_id:$act_id")
                        if (act_id.isNotEmpty()) {
                            val pageStayTime = System.currentTimeMillis() - pageEnterTime
                            Count.getInstance().onEventV2(
                                "enter_active_page", mapOf(
                                    "enter_active_source" to sourceInfo.ifEmpty { 7 },
                                    "enter_time" to pageEnterTime,
                                    "active_id" to act_id,
                                    "active_page_stay_time" to pageStayTime,
                                    "uid" to CommonApplication.getInstance().myUid
                                )
                            )
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
            }
            // Timers and the loaded flag are reset so the next events measure the new tab.
            pageEnterTime = System.currentTimeMillis()
            mGameLoaded = false
            //切换
            mSelectIndex = pos
            val webView = binding.mWebContainer.findViewById<WebView>(R.id.webView)
            safeLoadUrl(webView, pos)
            // Rebinds every tab after mSelectIndex changes.
            adapter.notifyDataSetChanged()
            if (pos >= 0) {
                // Scrolls the clicked tab to the middle of the strip (see CenterSmoothScroller).
                scroller.targetPosition = pos
                rv.layoutManager?.also {
                    it.startSmoothScroll(scroller)
                }
            }
        }
        rv.adapter = adapter
        binding.mRecyclerView.layoutManager?.run {
            val len = items.size
            // Only indexes from 3 up to the last item jump at open: index 5 of 8 items scrolls to
            // 5, while index 2 leaves the strip at its start.
            if (3 <= mSelectIndex && mSelectIndex < len) {
                scrollToPosition(mSelectIndex)
            }
        }
    }

    fun addItemDecoration(rv: RecyclerView) {
        rv.addItemDecoration(TabWebItemDecoration(rv))
    }

    /**
     * Delivered on the main thread because evaluateJavascript must run there; events other than
     * BalanceChangeEvent are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(baseEvent: BaseEvent) {
        if (baseEvent is BalanceChangeEvent) {
            val s = "javascript:walletUpdate(${toJson { }})"
            binding.mWebContainer.findViewById<WebView>(R.id.webView).evaluateJavascript(s) {
                Log.d(TAG, "BalanceChange resultCallback", "result:$it")
            }
        }
    }

    /**
     * The WebView is torn down before super.onDestroy: clients and listeners cleared, blank page
     * loaded, JavaScript disabled, then destroyed. Statistics for the tab still selected are sent
     * last.
     */
    override fun onDestroy() {
        val webView = binding.mWebContainer.findViewById<WebView>(R.id.webView)
        webView?.let {
            it.setOnTouchListener(null)
            it.setOnKeyListener(null)
            it.setOnFocusChangeListener(null)
            it.webChromeClient = null
            it.loadUrl("about:blank")
            it.onPause()
            it.removeAllViews()
            it.stopLoading()
            it.settings.javaScriptEnabled = false
            it.clearView()
            it.removeAllViews()
            it.destroy()
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        statActive(items.getOrNull(mSelectIndex)?.url ?: "")
    }

    /**
     * Sends the stay event only when the url carries a non-empty activityId. The greedy not-loaded
     * check runs even for an empty url, but gameName is then "" so no event follows.
     */
    private fun statActive(url: String) {
        if (!TextUtils.isEmpty(url)) {
            try {
                val act_id = Uri.parse(url).getQueryParameter("activityId") ?: ""
                val sourceInfo = Uri.parse(url).getQueryParameter("enter_active_source") ?: ""
                Log.d("WebDialog", "dismiss", "act_id:$act_id")
                if (act_id.isNotEmpty()) {
                    val pageStayTime = System.currentTimeMillis() - pageEnterTime
                    Count.getInstance().onEventV2(
                        "enter_active_page", mapOf(
                            "enter_active_source" to sourceInfo,
                            "enter_time" to pageEnterTime,
                            "active_id" to act_id,
                            "active_page_stay_time" to pageStayTime,
                            "uid" to CommonApplication.getInstance().myUid
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
            }
        }
        if (gameName == "greedy" && !mGameLoaded) {
            val duration: Long = System.currentTimeMillis() - mStartTime
            Count.getInstance().onEventV2(
                "app_page_display_detail", mapOf(
                    "target_type" to 2, "target_act_type" to 10002, "target_desc" to "greedy", "loading_time" to duration, "result_callback_status" to 3
                )
            )
        }
    }

    /**
     * Corner radii as x/y pairs for top-left, top-right, bottom-right and bottom-left. With 4dp,
     * left-to-right layouts round the left corners, right-to-left layouts the right ones.
     */
    fun getRadiusFloatArray(): FloatArray {
        val radius = 4f.getDp()
        if (SystemUtils.isRTL()) {
            return floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
        }
        return floatArrayOf(radius, radius, 0f, 0f, radius, radius, 0f, 0f)
    }

    /**
     * Derived from the selected tab's url each time it is read; "" when there is none.
     */
    private val gameName: String
        get() {
            val url = items.getOrNull(mSelectIndex)?.url ?: ""
            if (url.isEmpty()) {
                return ""
            }
            return url.getGameName()
        }

    /**
     * Falls back to "3" when the selected tab has no url.
     */
    private val gameMode: String
        get() {
            val url = items.getOrNull(mSelectIndex)?.url ?: ""
            if (url.isEmpty()) {
                return "3"
            }
            return url.getGameMode()
        }

    fun pickImage(onPicked: (String, Long, Int, Int) -> Unit, onCancelled: () -> Unit) {
        PhotoUtil.selectPhoto(requireActivity(), false, 0, TabWebPickImageCallback(onPicked, onCancelled))
    }

    fun isContent(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return url.startsWith("content://")
    }

    /**
     * Set only when safeLoadUrl actually starts a load.
     */
    private var mStartTime: Long = 0
    /**
     * Set by onGameLoaded and cleared on each tab switch.
     */
    private var mGameLoaded: Boolean = false

    var items: List<ActivityIconBean> = emptyList()
    /**
     * May be out of range for items; every read goes through getOrNull.
     */
    var mSelectIndex: Int = 0

    /**
     * 滚动时将目标项居中
     * */
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Milliseconds per pixel: at 480 dpi, 100/480 ≈ 0.21 ms, so 1000 px takes about 208 ms,
         * four times slower than the default 25.
         */
        public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100f / displayMetrics.densityDpi
        }

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Moves the view's center to the box's center: with box 0..1000 and view 700..900, 500
            // − 800 = −300, a 300px shift toward the start.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

}
