/*
 * Day-count wording that needs singular and plural forms (Arabic has more than two): string
 * resources with one placeholder for "N day(s)", the per-day price form, and the plain words.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import `in`.lanrelin.liveher.R

object ArLanguageUtil {

    /**
     * "%s day" for one day, "%s days" otherwise.
     */
    @JvmStatic
    fun placeholderDayTransform(days: Int): Int = if (days == 1) R.string.core_placeholder_day else R.string.core_placeholder_days

    /**
     * "%1$s / %2$s day(s)" for a price per period.
     */
    @JvmStatic
    fun placeholderPerDayTransform(days: Int): Int = if (days == 1) R.string.core_placeholder_per_day else R.string.core_placeholder_per_days

    /**
     * Like placeholderDayTransform in lower case, for use inside a sentence.
     */
    @JvmStatic
    fun lowCaseDaysTransform(days: Int): Int = if (days == 1) R.string.core_lowcase_day else R.string.core_lowcase_days

    /**
     * The word " day" or " days" that follows a count.
     */
    @JvmStatic
    fun dayTransform(days: Int): Int = if (days == 1) R.string.core_word_day else R.string.core_word_days

    /**
     * The whole text, e.g. "3 days".
     */
    @JvmStatic
    fun getDayTransform(context: Context, days: Int): String = context.getString(placeholderDayTransform(days), days.toString())
}
