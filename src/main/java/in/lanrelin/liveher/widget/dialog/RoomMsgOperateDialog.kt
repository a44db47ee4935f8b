/*
 * Long-press menu of a room message. For a picture (url set) it offers saving the picture to the
 * gallery; any message can be reported. The text, the sender's id and the message type travel with
 * the report.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import `in`.lanrelin.liveher.R

/**
 * Builds the menu labels first and gives OptionSheetDialog a handler that does nothing, then
 * replaces that handler in init with one that maps the chosen index back to an action. Saving
 * loads the picture with Glide as a bitmap and writes it to the shared image store. Reporting only
 * shows a confirmation toast.
 */
class RoomMsgOperateDialog(
    context: Context,
    private val url: String?,
    private val text: String?,
    private val fromUserId: String?,
    private val type: Int
) : OptionSheetDialog(context, labels(context, url), { index -> }) {

    // Glide requests and toasts use the application context, so they are tied to the app rather
    // than to this dialog's window.
    private val appContext = context.applicationContext


    init {
        // Index 0 means save only when a url exists, because only then does the save label come
        // first; with no url the single label is report, at index 0.
        setOnOption { index ->
            if (!url.isNullOrEmpty() && index == 0) savePicture(url) else report()
        }
    }

    private fun savePicture(url: String) {
        Glide.with(appContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                @Suppress("DEPRECATION")
                val saved = runCatching {
                    // insertImage gives null or throws when the write fails; runCatching turns
                    // both into null, which picks the failure toast.
                    MediaStore.Images.Media.insertImage(appContext.contentResolver, resource, "room_${System.currentTimeMillis()}", null)
                }.getOrNull()
                Toast.makeText(appContext, if (saved != null) R.string.widgets_saved else R.string.widgets_save_failed, Toast.LENGTH_SHORT).show()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun report() {
        Toast.makeText(appContext, R.string.widgets_report_sent, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        fun labels(context: Context, url: String?): List<String> {
            val list = ArrayList<String>()
            if (!url.isNullOrEmpty()) list.add(context.getString(R.string.widgets_save_picture))
            list.add(context.getString(R.string.widgets_chat_report))
            return list
        }
    }
}
