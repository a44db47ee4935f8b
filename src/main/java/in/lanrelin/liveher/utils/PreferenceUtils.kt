/*
 * The app's key-value settings (session, profile basics, once-a-day flags), kept in one
 * SharedPreferences file. clearPreference wipes it, and the session's MMKV keys, on logout.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager

object PreferenceUtils {

    private const val FILE = "liveher_prefs"

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getPrefBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun setPrefBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getPrefInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun setPrefInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getPrefLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun setPrefLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getPrefFloat(key: String, default: Float): Float = prefs.getFloat(key, default)

    fun setPrefFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    fun getPrefString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun setPrefString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Stores the numbers joined by separator, e.g. 1990-5-20.
     */
    fun setPreIntArray(key: String, values: IntArray, separator: String) =
        setPrefString(key, values.joinToString(separator))

    fun getPreIntArray(key: String, separator: String): IntArray =
        getPrefString(key, "").split(separator).mapNotNull { it.trim().toIntOrNull() }.toIntArray()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /** Wipes this file and the session's MMKV keys (uid, token2) that sign-in also writes there. */
    fun clearPreference() {
        prefs.edit().clear().apply()
        listOf("uid", "token2").forEach { YSPreferencesManager.mMMKV?.remove(YSPreferencesManager.prefix + it) }
    }
}
