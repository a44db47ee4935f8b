/*
 * Wraps one default MMKV store that is set only by initMMKV, so setValue and deleteByPrefix act on
 * nothing until it has run.
 */
package `in`.lanrelin.liveher.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV

object YSPreferencesManager {
    @get:JvmName("mmkvValue")
    var mMMKV: MMKV? = null
        private set

    val prefix by lazy {
        "${PreferencesConstant.packageName}_prefs"
    }

    fun getMMMKV() = mMMKV

    fun initMMKV(context: Context): YSPreferencesManager {
        MMKV.initialize(context)
        mMMKV = MMKV.defaultMMKV()
        return this
    }


    fun <T> setValue(name: String, value: T){
        SharedPreferencesController.setValue(mMMKV, name, value)
    }

    /** The stored value of name, read with the type of default; default when absent or unset. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(name: String, default: T): T {
        val store = mMMKV ?: return default
        if (!store.contains(name)) return default
        return when (default) {
            is Boolean -> store.getBoolean(name, default)
            is Int -> store.getInt(name, default)
            is Long -> store.getLong(name, default)
            is Float -> store.getFloat(name, default)
            is String -> store.getString(name, default)
            else -> default
        } as T
    }


    /**
     * Removes every stored key that starts with the given prefix, which is this parameter and not
     * the lazy prefix property; it does nothing before initMMKV.
     */
    fun deleteByPrefix(prefix: String) {
        mMMKV?.allKeys()?.forEach {
            it?.let { key ->
                if (key.startsWith(prefix)) {
                    mMMKV?.remove(key)
                }
            }
        }
    }
}
