/*
 * The app's dark-mode setting: follow the system, or a fixed light or dark choice, stored in
 * preferences and applied through AppCompatDelegate.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object NightModeUtil {

    private const val KEY_SYSTEM = "night_mode_follow_system"
    private const val KEY_NIGHT = "night_mode_dark"

    /**
     * True when the app follows the system setting (the default).
     */
    @JvmStatic
    fun getSystemMode(): Boolean = PreferenceUtils.getPrefBoolean(KEY_SYSTEM, true)

    @JvmStatic
    fun setSystemMode(follow: Boolean) = PreferenceUtils.setPrefBoolean(KEY_SYSTEM, follow)

    /**
     * The user's own choice when not following the system: true for dark.
     */
    @JvmStatic
    fun getNightMode(): Boolean = PreferenceUtils.getPrefBoolean(KEY_NIGHT, false)

    @get:JvmName("getNightModeValue")
    val nightMode: Boolean
        get() = getNightMode()

    @JvmStatic
    fun setNightMode(night: Boolean) = PreferenceUtils.setPrefBoolean(KEY_NIGHT, night)

    /**
     * True when the system UI is in dark mode for this context.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * True when the app shows dark: the system's mode when following it, else the user's choice.
     */
    @JvmStatic
    fun isAppNightMode(context: Context): Boolean = if (getSystemMode()) isNightMode(context) else getNightMode()

    /**
     * 0 follows the system, 1 is light, 2 is dark.
     */
    @JvmStatic
    fun getCurrentMode(): Int = when {
        getSystemMode() -> 0
        getNightMode() -> 2
        else -> 1
    }

    /**
     * Stores the setting and applies it.
     */
    @JvmStatic
    fun initNightMode(followSystem: Boolean, night: Boolean) {
        setSystemMode(followSystem)
        setNightMode(night)
        initNightMode()
    }

    /**
     * Applies the stored setting.
     */
    @JvmStatic
    fun initNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            when {
                getSystemMode() -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                getNightMode() -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }
}
