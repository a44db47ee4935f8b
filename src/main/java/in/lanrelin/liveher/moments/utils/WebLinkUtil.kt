/*
 * Opens a web address inside the app, in the app's web screen.
 */
package `in`.lanrelin.liveher.moments.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import `in`.lanrelin.liveher.ui.act.WebActivity

object WebLinkUtil {

    @JvmStatic
    fun openInnerWeb(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) return
        context.startActivity(Intent(context, WebActivity::class.java).apply {
            putExtra("url", url)
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
