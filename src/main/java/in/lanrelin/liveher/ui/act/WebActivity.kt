/*
 * Shows a web page from the "url" extra in a bridged WebView, hides or shows the toolbar by the
 * URL's fullScreen flag, hands custom-scheme and intent links to other activities and returns
 * picked files to the page. init sets up views and settings, rewrites and loads the URL, registers
 * JavaScript handlers and then creates the WebPresenter. The presenter reports back through the
 * WebInterface methods here: loading, errors, share results and upload results. onPause records
 * whether notifications are enabled and onResume compares that record, asking for an upload that
 * reloads the page when the state has changed. onDestroy tears down the WebView and logs a
 * stay-time event when the URL has an activityId.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NotificationUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.tencent.mars.xlog.Log
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.BaseViewBindingActivity
import `in`.lanrelin.liveher.CommonApplication
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityWebviewBinding
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.appIntentUrl
import `in`.lanrelin.liveher.expansion.registerDialogHandlers
import `in`.lanrelin.liveher.expansion.registerHandlers
import `in`.lanrelin.liveher.expansion.setMargin
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.presenters.WebPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.statistical.Count
import `in`.lanrelin.liveher.ui.interfaces.WebInterface
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import java.io.File

class WebActivity : BaseViewBindingActivity<ActivityWebviewBinding>(), WebInterface {
    val TAG = WebActivity::class.java.name
    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // Presenter failures only surface as a short toast, and the page stays as it is.
        toastShort(msg)
    }

    override fun notiftyUploadResponse(response: BaseResponse) {
        // Called after presenter.notifyUpload succeeds, so the page reloads and reflects the new
        // notification state.
        mWebView.reload()
    }

    override fun shareResponse(photoUri: Uri?, contentUrl: String?, desc: String?) {
        try {
            val share_intent = Intent()
            share_intent.action = Intent.ACTION_SEND
            share_intent.type = "text/plain"
            if (photoUri != null) {
                share_intent.type = "image/*"
                share_intent.putExtra(Intent.EXTRA_STREAM, photoUri)
            }
            share_intent.putExtra(Intent.EXTRA_TEXT, "$desc $contentUrl")
            startActivity(
                Intent.createChooser(share_intent, resources.getString(R.string.share))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var loading: DialogFragment? = null

    override fun showLoading(type: Int) {
        // The dialog's cancel callback cancels the presenter's request, so a dismissed loading
        // dialog does not leave a request running.
        loading = DialogFactory.createLoadingDialog(this, true) {
            presenter.cancelRequest()
        }
    }
    override fun hideLoading() {
        loading?.dismiss()
    }
    var webUrl : String? = null
    private var requestCode:Int= -1

    /**
     * 0 means onPause has not run yet, 1 means notifications were enabled and 2 means they were
     * disabled, matching the values computed in onResume and onPause.
     */
    var lastNotfityStatus = 0
    override fun onResume() {
        super.onResume()
        var notify = 2
        if(NotificationUtils.areNotificationsEnabled()) notify =1
        // Example: paused with notifications on (1), then the user turns them off in settings, so
        // resume computes 2 and triggers an upload. The isInitialized check is needed because init
        // returns before creating the presenter when the URL is empty.
        if(lastNotfityStatus!=0 && lastNotfityStatus!=notify && ::presenter.isInitialized){
            //通知有变化
            presenter.notifyUpload()
        }
    }
    override fun onPause() {
        super.onPause()
        lastNotfityStatus = if(NotificationUtils.areNotificationsEnabled()) 1 else 2
    }
    /**
     * Called from init before mWebView is assigned, so it touches only binding views.
     */
    fun changeToolBar() {
        try {
            webUrl?.let {
                if(!it.isNullOrEmpty()){
                    val uri = Uri.parse(it)
                    mFullScreen = uri.getQueryParameter("fullScreen").equals("1")
                }
            }
        }catch (e :Exception ){

        }
        Log.d(TAG,"changeToolBar","mFullScreen:$mFullScreen")
        // In full screen the toolbar is hidden, and the Lottie loader and floating back image
        // stand in for it until progress reaches 100.
        binding.relativeToolbarRoot.visibility = if(mFullScreen) View.GONE else View.VISIBLE
        binding.relativeToolbarRoot2.setMargin(top = SystemBarUtil.getStatusBarHeight(thisAty))
        binding.mLottieLoading.visibility =if(mFullScreen)View.VISIBLE else View.GONE
        if(mFullScreen){
            binding.mLottieLoading.playAnimation()
        }

        binding.mImgBack.setMargin(top = SystemBarUtil.getStatusBarHeight(thisAty))
        binding.mImgBack.visibility =  if(mFullScreen)View.VISIBLE else View.GONE
    }
    inner class CustomChromeClient() : WebChromeClient() {
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?): Boolean {
            // pickImage delivers its result later through these lambdas, which read
            // mValueCallback. Each path clears the callback so that it receives exactly one value.
            pickImage(false,onPicked = { path, quality, width, height ->
                mValueCallback?.let {
                    val uri = if(isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
                    it.onReceiveValue(arrayOf(uri))
                }
                hideLoading()
                mValueCallback = null
            }, onCancelled = {
                mValueCallback?.let {
                    it.onReceiveValue(null)
                }
                hideLoading()
                mValueCallback = null
            })
            // Stored after the picker is started. Returning true tells the WebView that the result
            // will come back through this callback.
            mValueCallback = filePathCallback
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // In full screen the horizontal bar is left alone, because the Lottie loader shows
            // progress instead.
            if(!mFullScreen) {
                if (newProgress == 100) {
                    hPgb.visibility = View.GONE
                } else {
                    hPgb.visibility = View.VISIBLE
                    hPgb.progress = newProgress
                }
            }
            // The full-screen loader and back image are hidden once when loading completes, and
            // the checks keep them from changing in non-full-screen mode.
            if(binding.mLottieLoading.visibility==View.VISIBLE ){
                if(newProgress == 100){
                    binding.mLottieLoading.visibility =View.GONE
                }
            }
            if(binding.mImgBack.visibility==View.VISIBLE ){
                if(newProgress == 100){
                	binding.mImgBack.visibility = View.GONE
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
            // The page title replaces the title passed in the "title" extra, which init sets
            // first.
            binding.txtToolbarTitle.text = title
        }

    }

    private lateinit var hPgb : ProgressBar
    private lateinit var mWebView : BridgeWebView
    private lateinit var presenter: WebPresenter
    private var mFullScreen:Boolean = false
    private var showTitle : Boolean = true
    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        webUrl = intent.getStringExtra("url")
        changeToolBar()
        mWebView = findViewById(R.id.mWebView)
        binding.mClosePage.setOnClickListenerDebounced {
            finish()
        }
        binding.mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.mFlushed.setOnClickListenerDebounced {
            mWebView.reload()
        }
        enter_type = intent.getIntExtra("enter_type",0)
        val title = intent.getStringExtra("title")
        requestCode = intent.getIntExtra("requestCode",-1)
        // The request code is used as the result code and set up front, so the caller receives it
        // however this activity finishes.
        if(requestCode!=-1){
            setResult(requestCode)
        }
        binding.txtToolbarTitle.text = title
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        hPgb = findViewById(R.id.horizontalProgressBar)
        mWebView.setWebChromeClient(CustomChromeClient())
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.setBuiltInZoomControls(false)
        mWebView.settings.setJavaScriptEnabled(true)
        mWebView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        mWebView.settings.setDomStorageEnabled(true)
        mWebView.settings.setUseWideViewPort(true)
        mWebView.settings.setLoadWithOverviewMode(true)
        mWebView.settings.setBlockNetworkImage(false)
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mWebView.setWebViewClient(object : BridgeWebViewClient(mWebView) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links with this app scheme are passed to an ACTION_VIEW intent instead of being
                // loaded in the WebView, and any failure to start an activity is only printed.
                if (url.startsWith("com.brarimex.live://")) {
                    try {
                        ActivityUtils.startActivity(
                                Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(url)
                                )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else if (url.startsWith("intent")) {
                    try {
                        // Clearing the component and selector makes the parsed intent resolve
                        // through its action, data and the added BROWSABLE category rather than
                        // naming a target activity directly.
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The close button appears only when the WebView has history, so the user can
                // leave from a deep page without stepping back through every page.
                binding.mClosePage.visibility=if(view?.canGoBack() == true){
                    View.VISIBLE
                } else View.GONE
            }
        })
        // With no URL nothing is loaded and no handlers or presenter are set up. onResume and
        // onDestroy guard the presenter for this reason.
        if (TextUtils.isEmpty(webUrl)) {
            return
        }

        mWebView.setDefaultHandler(DefaultHandler())
        var mCommonUrl = webUrl?.appBaseUrl(thisAty)
        // The rewritten URL replaces webUrl, so onDestroy later reads its query parameters from
        // the URL that was actually loaded.
        webUrl = mCommonUrl?.appIntentUrl(intent)
        mWebView.loadUrl("$webUrl")
        Log.d("WebActivity","init",webUrl)
        mWebView.registerHandlers(this)
        mWebView.registerDialogHandlers(aty = this)

        // The page's share call is counted and passed to the presenter, and the JavaScript side is
        // answered with "success" right away. The share result arrives later in shareResponse.
        mWebView.registerHandler("share") {data, function ->
            Count.getInstance().onEvent("h5_share_click_event")
            presenter.share(this, data)
            function.onCallBack("success")
        }
        mWebView.send("")
        val errInfo = intent.getStringExtra("errInfo")
        Log.d("WebActivity","init","mErrInfo:$errInfo")
        // An error string passed in the intent goes to the page's onCallBack handler.
        if(!TextUtils.isEmpty(errInfo)) {
            mWebView.callHandler("onCallBack",errInfo) {
                Log.d("WebActivity","init",errInfo)
            }
        }
        // The presenter is created last, so the handlers registered above use it only when the
        // page calls them later.
        presenter = WebPresenter(this)
    }
    private var enter_type = 0
    private var mValueCallback: ValueCallback<Array<Uri?>?>? = null

    /**
     * Empty or null-like input returns false, so the caller treats it as a file path.
     */
    fun isContent(path:String):Boolean{
        if(TextUtils.isEmpty(path)){
            return false
        }
        return path.startsWith("content://")
    }
    override fun onDestroy() {
        mWebView.apply {
            val parent = parent
            // The view is detached from its parent before loading stops and before destroy runs.
            parent?.run { (parent as ViewGroup).removeView(this@apply) }
            stopLoading()
            settings.javaScriptEnabled = false
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        if (!TextUtils.isEmpty(webUrl)) {
            try {
                val uri = Uri.parse(webUrl)
                // A missing activityId becomes an empty string, which skips the event below.
                val activityId = uri.getQueryParameter("activityId") ?: ""
                var enter_active_source = ""
                uri.getQueryParameter("enter_active_source")?.apply {
                    enter_active_source = this
                }
                Log.d("WebActivity","onDestroy","act_id:$activityId")
                if(activityId.length > 0)
                    Count.getInstance().onEventV2(
                            "enter_active_page",
                            mapOf(
                                    "enter_active_source" to (if(enter_active_source.length>0) enter_active_source else enter_type),
                                    "enter_time" to page_enter_time,
                                    "active_id" to activityId,
                                    "active_page_stay_time" to (System.currentTimeMillis() - page_enter_time),
                                    "uid" to CommonApplication.getInstance().getMyUid()
                            )
                    )
            } catch (e: Exception) {
            }
        }
    }

    override fun onBackPressed() {
        // The back key steps through web history first and closes the activity only when no page
        // is left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }
}
