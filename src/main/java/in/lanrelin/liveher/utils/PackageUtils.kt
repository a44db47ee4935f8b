/*
 * Opens an app's page in a store app (for rating), or in the browser when that store is missing.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object PackageUtils {

    @JvmStatic
    fun launchAppDetail(context: Context, appPackage: String, marketPackage: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")).apply {
            if (!marketPackage.isNullOrEmpty()) setPackage(marketPackage)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackage"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (ignored: Exception) {
            }
        }
    }
}
