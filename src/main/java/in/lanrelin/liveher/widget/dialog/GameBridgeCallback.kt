/*
 * The game page's closeGame call: TabGameDialog closes, on the web view's UI thread.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.webkit.WebView

class GameBridgeCallback(private val webView: WebView, private val dialog: TabGameDialog) : (String) -> Unit {
    override fun invoke(params: String) {
        webView.post { if (dialog.isAdded) dialog.dismissAllowingStateLoss() }
    }
}
