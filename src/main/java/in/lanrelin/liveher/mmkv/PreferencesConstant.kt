/*
 * Holds preference naming constants built from the application package string.
 */
package `in`.lanrelin.liveher.mmkv

class PreferencesConstant {
    companion object{
        val packageName = "in.lanrelin.liveher"
        @JvmField
        val COMMON_APPLICATION_PREFS = "$packageName.prefs"
    }
}
