/*
 * Hosts a web game page in a BridgeWebView and links it to native recharge, sharing, photo picking
 * and wallet updates. onCreate reads the url and request code from the launching Intent,
 * configures the WebView, and registers a "NativeBridge" JavaScript object whose callbacks push
 * config into the page, start a recharge or close the screen. It then loads the rewritten url.
 * Balance changes arriving over EventBus are forwarded to the page's walletUpdate function.
 * Registration with EventBus and MarsManagerService happens in onCreate and is undone in
 * onDestroy, so those calls must stay paired.
 */
package `in`.lanrelin.liveher.ui.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.tencent.mars.xlog.Log
import con.youstar.live.SystemBarUtil
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ActivityWebGameBinding
import `in`.lanrelin.liveher.event.BalanceChangeEvent
import `in`.lanrelin.liveher.event.BaseEvent
import `in`.lanrelin.liveher.expansion.appBaseUrl
import `in`.lanrelin.liveher.expansion.appIntentUrl
import `in`.lanrelin.liveher.expansion.baiShunConfig
import `in`.lanrelin.liveher.expansion.getGameMode
import `in`.lanrelin.liveher.expansion.recharge
import `in`.lanrelin.liveher.expansion.toJSON
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.mars.BusinessHandler
import `in`.lanrelin.liveher.mars.MarsManagerService
import `in`.lanrelin.liveher.model.response.BaseResponse
import `in`.lanrelin.liveher.presenters.WebPresenter
import `in`.lanrelin.liveher.stat.StatModel
import `in`.lanrelin.liveher.ui.interfaces.WebInterface
import `in`.lanrelin.liveher.utils.PhotoUtil
import `in`.lanrelin.liveher.widget.badge.MyGameBadge
import `in`.lanrelin.liveher.widget.dialog.DialogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Acts as the presenter's WebInterface and as a BusinessHandler for MarsManagerService; several of
 * these callbacks have empty bodies.
 */
class WebGameActivity : AppCompatActivity(), WebInterface, BusinessHandler {

    private lateinit var binding: ActivityWebGameBinding

    /**
     * Looked up with findViewById rather than through binding; assigned in onCreate before any
     * other use.
     */
    private lateinit var mWebView: BridgeWebView

    private var enterType = 0
    private lateinit var hPgb: ProgressBar
    private lateinit var presenter: WebPresenter
    private var webUrl = ""
    /**
     * Stays -1 when the "requestCode" extra is absent; any other value becomes the activity's
     * result code.
     */
    private var requestCode = -1
    /**
     * Null until showLoading first runs; each call replaces the reference, so hideLoading
     * dismisses only the newest dialog.
     */
    private var loading: DialogFragment? = null

    /** H5文件选择 */
    private var mValueCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Recharge requests closer than debounceTime to the last accepted one are dropped: calls at
     * 1000 and 1300 ms accept only the first, and a call at 1600 ms passes because 600 ≥ 500.
     */
    var lastClickTime: Long = 0
    val debounceTime: Long = 500

    override fun fetchedData(isRefresh: Boolean, result: BaseResponse) {

    }

    override fun shareResponse(photoUri: Uri?, contentUrl: String?, desc: String?) {
        try {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            if(photoUri != null){
                shareIntent.setType("image/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$desc $contentUrl")
            startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    override fun showLoading(type: Int) {
        // Cancelling the dialog asks the presenter to cancel its pending request.
        loading = DialogFactory.createLoadingDialog(this, true) {
            presenter?.cancelRequest()
        }
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun onError(msg: String?, error: Throwable?, statModel: StatModel?) {
        // Only the message is shown; error and statModel are ignored.
        toastShort(msg)
    }

    /** H5文件选择回调 */
    fun pickImage(
        c: Boolean,
        onPicked: (String, Long, Int, Int) -> Unit,
        onCancelled: () -> Unit,
    ) {
        // Stores the callbacks in fields so onActivityResult can report a cancelled pick;
        // PhotoUtil receives only the success path, which forwards path, rotation, width and
        // height unchanged.
        crop = c
        onImagePicked = onPicked
        onMediaPickerCancelled = onCancelled
        PhotoUtil.selectPhoto(
            this,
            c,
            0,
            { path: String, rotation: Long, width: Int, height: Int ->
                onPicked(path, rotation, width, height)
            },
        )
    }

    private var crop = true

    /**
     * No-op default, so a result arriving before any pickImage call does nothing.
     */
    private var onImagePicked: (String, Long, Int, Int) -> Unit = { _, _, _, _ -> }

    /**
     * Invoked from onActivityResult for every cancelled result, whichever activity produced it.
     */
    private var onMediaPickerCancelled:
            () -> Unit = {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Registered under 2254 with the class name as key; onDestroy removes the same pair.
        MarsManagerService.getInstance().put(2254, WebGameActivity::class.java.name, this)
        binding = ActivityWebGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mWebView = findViewById(R.id.mWebView)
        enterType = intent.getIntExtra("enter_type", 0)
        requestCode = intent.getIntExtra("requestCode", -1)
        // Setting the result up front means the caller receives this code whenever the activity
        // finishes.
        if(requestCode != -1){
            setResult(requestCode)
        }
        webUrl = intent.getStringExtra("url") ?: ""
        // Color 0 makes the WebView transparent.
        mWebView.setBackgroundColor(0)
        hPgb = findViewById<ProgressBar>(R.id.hPb_web)
        // 设置setWebChromeClient对象
        mWebView.setWebChromeClient(CustomChromeClient())
        mWebView.getSettings().setSupportZoom(true)
        mWebView.getSettings().setBuiltInZoomControls(false)
        mWebView.getSettings().setJavaScriptEnabled(true)
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        mWebView.getSettings().setDomStorageEnabled(true)
        mWebView.getSettings().setUseWideViewPort(true)
        mWebView.getSettings().setLoadWithOverviewMode(true)
        mWebView.getSettings().setBlockNetworkImage(false)
        // Derived from the url as received, before appBaseUrl and appIntentUrl rewrite it.
        val gameMode = webUrl.getGameMode()
        mWebView?.addJavascriptInterface(MyGameBadge(
            { method: String ->
                val data = "javascript:$method(${baiShunConfig(gameMode).toJSON()})"
                mWebView.post { mWebView.evaluateJavascript(data) { } }
            },
            { mode: Int ->
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime >= debounceTime) {
                    lastClickTime = currentTime
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Mode 1 passes true to recharge; any other mode passes false.
                        recharge(mode == 1, this@WebGameActivity)
                    }
                }
            },
            { mWebView.post { finish() } },
            { }
        ), "NativeBridge")
        mWebView.webViewClient = object : BridgeWebViewClient(mWebView) {}
        // 避免mixed context错误
        mWebView.getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // An empty url skips the default handler, page load, presenter creation and bar hiding,
        // which is why onDestroy checks whether presenter was initialized.
        if (TextUtils.isEmpty(webUrl)) return
        mWebView.setDefaultHandler(DefaultHandler())
        webUrl = webUrl.appBaseUrl(this).appIntentUrl(intent)
        mWebView.loadUrl(webUrl)
        Log.d("WebActivity", "init", webUrl)
        presenter = WebPresenter(this)
        SystemBarUtil.setNavigationBarVisible(window, false)
        SystemBarUtil.setStatusBarVisible(window, false)
    }

    override fun handleRecvMessage(data: Any) {

    }

    override fun notiftyUploadResponse(response: BaseResponse) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Runs on the main thread as ThreadMode.MAIN requires; only BalanceChangeEvent is handled
        // and other events are ignored.
        when (event) {
            is BalanceChangeEvent -> {
                // walletUpdate receives the JSON that toJson builds from an empty block.
                val data = "javascript:walletUpdate(${toJson { }})"
                //java调用js代码
                mWebView.evaluateJavascript(data) { result ->
                    Log.d("WebGameActivity", "BalanceChange resultCallback", "result:$result")
                }
            }

        }
    }

    inner class CustomChromeClient : WebChromeClient() {
        // 文件上传功能
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            pickImage(
                false,
                { path: String, rotation: Long, width: Int, height: Int ->
                    run {
                        if (mValueCallback != null) {
                            val result = if (isContent(path)) {
                                Uri.parse(path)
                            } else {
                                Uri.fromFile(File(path))
                            }
                            mValueCallback!!.onReceiveValue(arrayOf(result))
                        }
                    }
                    run {
                        hideLoading()
                        mValueCallback = null
                    }
                },
                {
                    run {
                        if (mValueCallback != null) {
                            // Null tells the WebView nothing was chosen, as it expects the
                            // callback to be answered either way.
                            mValueCallback!!.onReceiveValue(null)
                        }
                    }
                    run {
                        hideLoading()
                        mValueCallback = null
                    }
                })
            // The lambdas read this field when they run, not when created, so they see the
            // callback stored here.
            mValueCallback = filePathCallback
            // True tells the WebView that the app handles the chooser itself.
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The bar hides at 100 and otherwise shows the current percentage.
            if (newProgress == 100) {
                hPgb.setVisibility(View.GONE)
            } else {
                hPgb.setVisibility(View.VISIBLE)
                hPgb.setProgress(newProgress)
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only cancellation is handled here; successful picks arrive through PhotoUtil's callback.
        if (resultCode == Activity.RESULT_CANCELED) {
            onMediaPickerCancelled()
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's page history and leaves the screen only when none
        // remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun isContent(url: String): Boolean {
        // An empty path is never treated as a content Uri.
        if (TextUtils.isEmpty(url)){
            return false
        }else{
            return url.startsWith("content://")
        }
    }

    override fun onDestroy() {
        // Unregistering from EventBus and MarsManagerService first stops events reaching the
        // WebView before it is stopped and destroyed.
        EventBus.getDefault().unregister(this)
        MarsManagerService.getInstance().remove(2254, WebGameActivity::class.java.name)
        mWebView.stopLoading()
        mWebView.removeJavascriptInterface("Android")
        mWebView.settings.javaScriptEnabled = false
        mWebView.destroy()
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }

    companion object

}
