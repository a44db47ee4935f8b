/*
 * App and device facts read once at start (init): version name and code and the Android id,
 * plus the layout direction and language of the current locale.
 */
package `in`.lanrelin.liveher.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.AppUtils
import java.util.Locale

object SystemUtils {

    @JvmField
    var mVersionName: String = ""

    @JvmField
    var mVersionCode: Int = 0

    @JvmField
    var ANDROID_ID: String = ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun init(context: Context) {
        mVersionName = AppUtils.getAppVersionName() ?: ""
        mVersionCode = AppUtils.getAppVersionCode()
        ANDROID_ID = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True when the current locale is written right to left (Arabic, Urdu, ...).
     */
    @JvmStatic
    fun isRTL(): Boolean = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    @get:JvmName("isRTLValue")
    val isRTL: Boolean
        get() = isRTL()

    /**
     * The language of the current locale, e.g. "en" or "ar".
     */
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language
}
