/*
 * Shows TabGameDialog's progress bar while a game page loads and hides it once loading is done.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import `in`.lanrelin.liveher.databinding.DialogTabGameWebBinding

class GameWebChromeClient(private val binding: DialogTabGameWebBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.mProgressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
    }
}
