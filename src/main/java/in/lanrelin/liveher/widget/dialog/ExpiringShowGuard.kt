/*
 * Remembers, per key, that a one-time prompt has been shown, in the app's shared preferences.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context

internal object ExpiringShowGuard {
    private const val PREFS = "widgets_prompts"

    fun shown(context: Context, key: String): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false)

    fun markShown(context: Context, key: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
    }
}
