/*
 * The guessing page's call to leave: TabWebDialog closes, on the web view's UI thread.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.webkit.WebView

class TabWebBadgeCallback(private val webView: WebView, private val dialog: TabWebDialog) : (String) -> Unit {
    override fun invoke(params: String) {
        webView.post { if (dialog.isAdded) dialog.dismissAllowingStateLoss() }
    }
}
