/*
 * The app's own language setting: 0 follows the system, 1 is English, 2 is Arabic. The choice
 * is stored with CommSharedUtil; updateLanguage(type) stores a new choice and updateLanguage(
 * activity) applies the stored one to an activity's resources as it is created.
 */
package `in`.lanrelin.liveher.languagelib

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class MultiLanguageUtil private constructor() {

    fun getLanguageType(context: Context?): Int {
        val stored = CommSharedUtil.getInstance().getInt(KEY_LANGUAGE, FOLLOW_SYSTEM)
        if (stored != FOLLOW_SYSTEM) return stored
        return if (Locale.getDefault().language == "ar") ARABIC else ENGLISH
    }

    fun updateLanguage(type: Int) {
        CommSharedUtil.getInstance().putInt(KEY_LANGUAGE, type)
    }

    /**
     * Gives the activity's resources the chosen locale.
     */
    fun updateLanguage(activity: Activity) {
        val locale = getLanguageLocale(activity)
        val resources = activity.resources
        val config = Configuration(resources.configuration)
        if (isSameLocale(config.locales[0], locale)) return
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun getLanguageLocale(context: Context?): Locale = getLanguageLocale(getLanguageType(context))

    fun getLanguageLocale(type: Int): Locale = when (type) {
        ARABIC -> Locale("ar")
        ENGLISH -> Locale.ENGLISH
        else -> Locale.getDefault()
    }

    fun isSameLocale(first: Locale?, second: Locale?): Boolean =
        first?.language == second?.language && first?.country == second?.country

    /**
     * The name of the chosen language in that language.
     */
    val languageName: String
        get() = when (getLanguageType(null)) {
            ARABIC -> "العربية"
            else -> "English"
        }

    companion object {
        const val FOLLOW_SYSTEM = 0
        const val ENGLISH = 1
        const val ARABIC = 2
        private const val KEY_LANGUAGE = "app_language_type"

        @get:JvmName("instanceValue")
        val instance: MultiLanguageUtil by lazy { MultiLanguageUtil() }

        @JvmStatic
        fun getInstance(): MultiLanguageUtil = instance
    }
}
