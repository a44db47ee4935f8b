/*
 * A bottom sheet that shows a web page: the URL loads in a WebView filling a sheet of the given
 * height (70% of the screen by default) whose top corners are rounded by radius pixels. A thin
 * progress bar runs while the page loads. Back goes back in the page history first.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/**
 * Builds its whole view in code: a rounded white FrameLayout holds a WebView with JavaScript
 * enabled, with a thin horizontal progress bar layered above it. It then sizes the window and
 * loads the URL. The WebView reference is kept only for back navigation and is destroyed on
 * dismiss.
 */
class WebDialog @JvmOverloads constructor(
    context: Context,
    url: String,
    height: Int = (context.resources.displayMetrics.heightPixels * 0.7f).toInt(),
    radius: Int = 0
) : AppCompatDialog(context) {

    private val mUrl = url
    private val mHeight = height
    private val mRadius = radius
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val r = mRadius.toFloat()
        val root = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // cornerRadii takes x and y radii for top-left, top-right, bottom-right and
                // bottom-left in that order, so only the two top corners are rounded.
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            // Clipping to the background's outline keeps the WebView's square corners inside the
            // rounded shape.
            clipToOutline = true
        }
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
        }
        val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to an external browser.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
            }
        }
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Because it is added after the WebView, the 3 dp bar is drawn on top of the page.
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * context.resources.displayMetrics.density).toInt()))
        setContentView(root)
        webView = web
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = mHeight
                gravity = Gravity.BOTTOM
            }
        }
        web.loadUrl(mUrl)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun dismiss() {
        // Runs on every close, cancel included, since Dialog.cancel ends in dismiss; clearing the
        // field makes onBackPressed skip the destroyed WebView.
        webView?.destroy()
        webView = null
        super.dismiss()
    }
}
