/*
 * Wraps one default MMKV store that is set only by initMMKV, so setValue and deleteByPrefix act on
 * nothing until it has run.
 */
package `in`.lanrelin.liveher.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV

object YSPreferencesManager {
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
