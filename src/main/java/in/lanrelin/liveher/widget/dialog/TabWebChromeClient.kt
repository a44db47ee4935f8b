/*
 * TabWebDialog's page progress and file choosing: the progress bar shows while a page loads, and
 * a page's file input opens the photo picker, whose choice (or nothing) goes back to the page.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import `in`.lanrelin.liveher.databinding.DialogTabWebBinding
import java.io.File

class TabWebChromeClient(
    private val binding: DialogTabWebBinding,
    private val dialog: TabWebDialog
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.mProgressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open gets nothing, so the page can ask again.
        dialog.mValueCallback?.onReceiveValue(null)
        dialog.mValueCallback = filePathCallback
        dialog.pickImage({ path, _, _, _ ->
            val uri = if (dialog.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
            dialog.mValueCallback?.onReceiveValue(arrayOf(uri))
            dialog.mValueCallback = null
        }, {
            dialog.mValueCallback?.onReceiveValue(null)
            dialog.mValueCallback = null
        })
        return true
    }
}
