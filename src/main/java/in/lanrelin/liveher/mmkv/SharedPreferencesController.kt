/*
 * Typed reads and writes on the app's MMKV store: setValue picks the put method from the value's
 * type (a null value removes the key), and getBoolean/putBoolean work on the default store.
 */
package `in`.lanrelin.liveher.mmkv

import android.content.SharedPreferences

object SharedPreferencesController {

    @JvmStatic
    fun <T> setValue(preferences: SharedPreferences?, name: String, value: T?) {
        val editor = preferences?.edit() ?: return
        when (value) {
            null -> editor.remove(name)
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is Float -> editor.putFloat(name, value)
            is Double -> editor.putFloat(name, value.toFloat())
            is String -> editor.putString(name, value)
            is Set<*> -> editor.putStringSet(name, value.filterIsInstance<String>().toSet())
            else -> editor.putString(name, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getBoolean(name: String, default: Boolean): Boolean =
        YSPreferencesManager.mMMKV?.getBoolean(name, default) ?: default

    @JvmStatic
    fun putBoolean(name: String, value: Boolean) {
        setValue(YSPreferencesManager.mMMKV, name, value)
    }
}
