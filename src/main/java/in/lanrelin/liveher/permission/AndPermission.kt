/*
 * The dialog shown after a permission was refused for good: it explains why the permission is
 * needed and offers to open the app's system settings.
 */
package `in`.lanrelin.liveher.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * Holds no state of its own and only hands out new settings dialogs.
 */
object AndPermission {

    @JvmStatic
    fun defaultSettingDialog(context: Context, requestCode: Int): SettingDialog = SettingDialog(context, requestCode)

    class SettingDialog(private val context: Context, private val requestCode: Int) {
        // Starts empty, so a dialog shown without setMessage has no text.
        private var message: CharSequence = ""

        // The resource is resolved through the dialog's context when this is called, not when the
        // dialog is shown.
        fun setMessage(resId: Int): SettingDialog = apply { message = context.getString(resId) }

        fun setMessage(text: CharSequence): SettingDialog = apply { message = text }

        fun show() {
            // Skips showing when the activity is finishing or destroyed, since there is no live
            // window to attach the dialog to.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) return
            AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    // An Activity gets the result back under requestCode, while any other context
                    // needs FLAG_ACTIVITY_NEW_TASK to start the settings screen.
                    if (context is Activity) context.startActivityForResult(intent, requestCode)
                    else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                .show()
        }
    }
}
