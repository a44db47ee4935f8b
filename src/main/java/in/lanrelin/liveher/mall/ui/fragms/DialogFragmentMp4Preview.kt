/*
 * Plays an MP4 (VAP) effect from url once over the whole screen, then closes; a tap closes it at
 * once. The file is fetched into the cache first, off the main thread.
 */
package `in`.lanrelin.liveher.mall.ui.fragms

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import `in`.lanrelin.liveher.mall.databinding.DialogFragmentMp4PreviewBinding
import `in`.lanrelin.liveher.widget.dialog.YSBindingDialog
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Sets the player to play once, fitted to the screen, and to close on a tap, a failure or the end
 * of the video. A background thread then makes sure the file is in the cache and posts startPlay
 * to the view. Closing the dialog by any route stops playback.
 */
class DialogFragmentMp4Preview(val mContext: Context, val url: String) :
    YSBindingDialog<DialogFragmentMp4PreviewBinding>(mContext) {

    override fun onCreateViewBinding(): DialogFragmentMp4PreviewBinding =
        DialogFragmentMp4PreviewBinding.inflate(layoutInflater)

    override fun getGravity(): Int = Gravity.CENTER

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun DialogFragmentMp4PreviewBinding.init() {
        root.setOnClickListener { dismiss() }
        animView.setLoop(1)
        animView.setScaleType(ScaleType.FIT_CENTER)
        animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // dismiss is posted through the view so it runs on the UI thread, whatever thread
                // the player calls back on.
                animView.post { dismiss() }
            }

            override fun onVideoComplete() {
                animView.post { dismiss() }
            }

            override fun onVideoDestroy() {}
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
            override fun onVideoStart() {}
        })
        setOnDismissListener { animView.stopPlay() }
        thread {
            try {
                // The cache name comes from url.hashCode(), so opening the same url again plays
                // the file already downloaded without fetching it.
                val file = File(mContext.cacheDir, "preview_" + url.hashCode() + ".mp4")
                if (!file.exists()) {
                    // Downloading into a .part file and renaming it afterwards means the exists()
                    // check only ever sees a finished file. A download cut off by an exception
                    // leaves only the .part file, and the next attempt overwrites it.
                    val part = File(file.path + ".part")
                    URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    part.renameTo(file)
                }
                animView.post { animView.startPlay(file) }
            } catch (e: Exception) {
                // Any failure to fetch or write, such as a malformed url or no network, closes the
                // dialog instead of leaving an empty full-screen view.
                animView.post { dismiss() }
            }
        }
    }
}
