/*
 * TabGameDialog's page client: the bridge's own messages go to the bridge, and the progress bar
 * hides once a game page has finished loading.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.View
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class GameWebViewClient(webView: BridgeWebView, private val dialog: TabGameDialog) : BridgeWebViewClient(webView) {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (dialog.isAdded) dialog.binding.mProgressBar.visibility = View.GONE
    }
}
