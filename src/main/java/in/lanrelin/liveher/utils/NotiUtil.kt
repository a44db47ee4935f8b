/*
 * Opens the system settings page of the app's notifications, or the app's details page when the
 * phone has no such page.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NotiUtil {

    @JvmStatic
    fun goNotiSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            goNotiSettingByPhone(context)
        }
    }

    /**
     * The app's details page, where every phone lets notifications be switched.
     */
    @JvmStatic
    fun goNotiSettingByPhone(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (ignored: Exception) {
        }
    }
}
