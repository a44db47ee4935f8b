/*
 * Small helpers: clipboard copy, double-click guard, e-mail and link checks, network state,
 * input filters and the app's log line.
 */
package `in`.lanrelin.liveher.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.InputFilter
import android.util.Patterns
import com.blankj.utilcode.util.Utils

object ClipboardUtils {
    @JvmStatic
    fun copyText(text: CharSequence?) {
        // Returns without copying when no clipboard service is found; null text is copied as an
        // empty string.
        val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}

object ClipboardUtil {
    @JvmStatic
    fun copyString(text: CharSequence?, context: Context) {
        // Works like copyText but gets the service from the given context, not the application.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}

object DoubleUtil {
    /**
     * Shared by every caller, so a click on one button can block a click on another within the
     * interval.
     */
    private var lastClickTime = 0L

    /**
     * True when called again within interval milliseconds of the last call that returned false.
     */
    @JvmStatic
    @JvmOverloads
    fun isFastDoubleClick(interval: Long = 500L): Boolean {
        val now = System.currentTimeMillis()
        // A blocked call leaves lastClickTime unchanged. With interval 500 and an accepted click
        // at 1000, a call at 1300 returns true, and a call at 1600 returns false and becomes the
        // new start.
        if (now - lastClickTime < interval) return true
        lastClickTime = now
        return false
    }

    /**
     * Widens an Int interval to the Long version.
     */
    @JvmStatic
    fun isFastDoubleClick(interval: Int): Boolean = isFastDoubleClick(interval.toLong())
}

object FormatVerifyUtils {
    /**
     * Null or blank input is false, and spaces around the address are trimmed before matching.
     */
    @JvmStatic
    fun isEmailFormat(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}

object UrlUtil {
    /**
     * True for an http or https address.
     */
    @JvmStatic
    fun isWebLink(url: String?): Boolean {
        val text = url?.trim() ?: return false
        return (text.startsWith("http://", true) || text.startsWith("https://", true)) &&
            Patterns.WEB_URL.matcher(text).matches()
    }
}

object NetWorkUilts {
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network gives null capabilities and so false. Only the INTERNET capability is
        // checked, not whether the connection works.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

object FilterUtil {
    /**
     * Limits the input to max characters.
     */
    @JvmStatic
    fun getInputLengthFilter(max: Int): InputFilter = InputFilter.LengthFilter(max)

    /**
     * Drops line breaks from the input.
     */
    @JvmStatic
    fun getInputFilterNR(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val part = source.subSequence(start, end)
        // Returning null keeps the typed text. Otherwise the breaks are removed, so pasting "a\nb"
        // inserts "ab".
        if (part.contains('\n') || part.contains('\r')) part.toString().replace("\n", "").replace("\r", "") else null
    }
}

object Logs {
    @JvmStatic
    fun e(tag: String, msg: String?) {
        // A null message is logged as an empty string.
        android.util.Log.e(tag, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        android.util.Log.d(tag, msg ?: "")
    }
}
