/*
 * Shows a web page in a JS-bridge WebView, loading the intent's "url" as a home page and opening
 * its record page in WebActivity. init reads the extras and wires the toolbar buttons, the WebView
 * settings and the clients. It then runs the URL through appBaseUrl and appIntentUrl before
 * loading it and registering the bridge handlers. CustomChromeClient feeds the page title and load
 * progress to the toolbar, and back presses walk the web history before closing.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler

import con.youstar.live.SystemBarUtil

import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityUniqueWebviewBinding
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.appIntentUrl
import `in`.lanrelin.liveher.expansion.registerDialogHandlers
import `in`.lanrelin.liveher.expansion.registerHandlers
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced

class UniqueIDWebActivity : BaseViewBindingActivity<ActivityUniqueWebviewBinding>() {

   private lateinit var mWebView: BridgeWebView

    private var enter_type = 0
    private var showTitle = true
    private var webUrl: String? = null
    private var recordUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.statusBarHolder)?.apply {
            // 没有布局参数时直接结束初始化
            val param = layoutParams ?: return
            // A parameter that is not a RelativeLayout one only skips the margin; unlike the null
            // case above, init goes on.
            if (param !is RelativeLayout.LayoutParams) return@apply
            param.topMargin = SystemBarUtil.getStatusBarHeight(thisAty)
            layoutParams = param
        }
        mWebView = findViewById(R.id.web_views)

        binding.mClosePage.setOnClickListenerDebounced { finish() }
        binding.mToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.mFlushed.setOnClickListenerDebounced { mWebView.reload() }
        binding.mRecord.setOnClickListenerDebounced {
            // recordUrl is set further down in init, before any click can run, and is passed as
            // is, without the appBaseUrl and appIntentUrl steps used for the main page.
            startActivity(Intent(this@UniqueIDWebActivity, WebActivity::class.java).apply { putExtra("url", recordUrl) })
        }

        enter_type = intent.getIntExtra("enter_type", 0)
        val title = intent.getStringExtra("title")
        showTitle = intent.getBooleanExtra("showTitle", true)
        binding.relativeToolbarRoot.visibility = if (showTitle) View.VISIBLE else View.GONE
        val url = intent.getStringExtra("url")
        // Both pages share one base URL and differ only in the page query, e.g. base becomes
        // base?page=home and base?page=record.
        webUrl = url + "?page=home"
        recordUrl = url + "?page=record"
        binding.txtToolbarTitle.text = title

        mWebView.setBackgroundColor(Color.TRANSPARENT)
        mWebView.webChromeClient = CustomChromeClient()
        val webSettings = mWebView.settings
        webSettings.apply {
            setSupportZoom(true)
            builtInZoomControls = false
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            blockNetworkImage = false
        }

        mWebView.webViewClient = object : BridgeWebViewClient(mWebView) {
            // Overriding only to call super keeps BridgeWebViewClient's own URL handling, which
            // the JS bridge relies on.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Checked on every page start, so the close button appears once there is history
                // to go back to and disappears again on the first page.
                binding.mClosePage.visibility = if (view?.canGoBack() == true)
                    View.VISIBLE else View.GONE
            }
        }

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        if (!TextUtils.isEmpty(webUrl)) {
            mWebView.setDefaultHandler(DefaultHandler())
            // The URL is run through appBaseUrl and then appIntentUrl with this intent, and the
            // result replaces webUrl before loading.
            webUrl = webUrl?.let { appBaseUrl(it, thisAty) }?.let { appIntentUrl(it, intent) }
            mWebView.loadUrl(webUrl.toString())

            mWebView.registerHandlers(this)

            mWebView.registerDialogHandlers(activity = this)
        }
    }

    override fun onDestroy() {
        // Detaching the WebView from its parent and switching off JavaScript come before destroy,
        // so no script runs during teardown.
        if (mWebView.parent != null) (mWebView.parent as ViewGroup).removeView(mWebView)
        mWebView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    /**
     * 处理返回按钮逻辑
     */
    override fun onBackPressed() {
        // Back walks the page history first and only leaves the activity from the first page; the
        // toolbar arrow takes the same path.
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }

    override fun onCreateViewBinding() = ActivityUniqueWebviewBinding.inflate(layoutInflater)

    inner class CustomChromeClient
        : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.txtToolbarTitle.text = title
        }

        //监听此WebView 加载的进度
        override fun onProgressChanged(view: WebView, newProgress: Int) {

            //进度到100后进度条隐藏
            binding.viewProgress.apply {
                // At 100 the bar is hidden without setting progress, so the next load shows it
                // again from its first reported value.
                if (newProgress == 100) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    progress = newProgress
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
