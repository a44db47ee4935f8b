/*
 * Sends the user to the store page of an app to update it, or to the web store page when no
 * store app can open it.
 */
package `in`.lanrelin.liveher.update

import android.content.Context
import `in`.lanrelin.liveher.utils.PackageUtils

object UpdateUtil {

    @JvmStatic
    fun jumpToLink(context: Context, packageName: String) {
        PackageUtils.launchAppDetail(context, packageName, "com.android.vending")
    }
}
