/*
 * Lists the app's log files (the xlog folder in the app's files) and shares the chosen one.
 */
package `in`.lanrelin.liveher.utils

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.UriUtils
import java.io.File

object LogFileUtil {

    @JvmStatic
    fun logDir(activity: Activity): File = File(activity.filesDir, "xlog")

    @JvmStatic
    fun showLogList(activity: Activity) {
        // Keeps only plain files, newest first. When the folder is missing, listFiles returns null
        // and the list ends up empty.
        val files = logDir(activity).listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }.orEmpty()
        if (files.isEmpty()) {
            ToastUtil.showShortToast("No log files")
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Logs")
            .setItems(files.map { it.name }.toTypedArray()) { _, which ->
                val uri = UriUtils.file2Uri(files[which]) ?: return@setItems
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser is titled with the chosen file's name.
                activity.startActivity(Intent.createChooser(send, files[which].name))
            }
            .show()
    }
}
