/*
 * Stores and reads preference values through YSPreferencesManager. Every key is built as the
 * manager's prefix followed by the given name, so all callers share one namespace. Reads go
 * straight to the mMMKV store and return the default when that store is null.
 */
@file:JvmName("PreferenceKt")

package `in`.lanrelin.liveher.expansion

import android.content.SharedPreferences
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import kotlin.Pair

/**
 *  保存键值
 */
inline fun <T> putPfs(name: String, value: T?) {
    YSPreferencesManager.setValue(getKey(YSPreferencesManager.prefix, name), value)
}

/**
 * 说明：自定义拓展方法
 * putPfs 类似 map 的构建
 *
 * putPfs( "age" to "10", "age02" to "20")
 */
fun <T> putPfs(vararg pairs: Pair<String, T?>) {
    // Pairs are written one at a time in argument order, and each name gets the same prefix.
    pairs.forEach { pair ->
        YSPreferencesManager.setValue(getKey(YSPreferencesManager.prefix, pair.first), pair.second)
    }
}

/**
 * Get boolean  flag
 */
inline fun getBoolean(name: String, default: Boolean): Boolean {
    val key = getKey(YSPreferencesManager.prefix, name)
    val mmmkv: SharedPreferences? = YSPreferencesManager.mMMKV
    // Returns the default both when the store is missing and when the key is absent.
    return mmmkv?.getBoolean(key, default) ?: default
}

/**
 * 保存key 的前缀
 */
inline fun getKey(prefix: String, key: String): String {
    // Joins the two with no separator, so prefix "a_" and key "age" give "a_age".
    return "$prefix$key"
}
