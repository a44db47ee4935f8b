/*
 * Logs each download progress tick, then forwards it to the dialog as a whole-number percentage
 * for that md5's item.
 */
package `in`.lanrelin.liveher.gift_anim.dialog

import com.downloader.Progress
import com.tencent.mars.xlog.Log

internal class GiftPanelDialogDownloadProgressCallback(
    private val dialog: GiftPanelDialog,
) : (String, Progress) -> Unit {
    override fun invoke(md5: String, progress: Progress) {
        Log.d(TAG, "progress", "currentBytes:" + progress.currentBytes
            + ", totalBytes:" + progress.totalBytes)
        // Percentage is done bytes over total bytes times 100, truncated; for example, 512 of 2048
        // gives 25.
        dialog.updateItemForDownloadProgress(
            md5,
            (progress.currentBytes * 1.0f / progress.totalBytes * 100).toInt(),
        )
    }
}
