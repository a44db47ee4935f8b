/*
 * Time texts of the app's lists (room events, votes, blocks, activity countdowns) from
 * millisecond times, and the once-a-day check of the first-recharge dialog.
 */
package `in`.lanrelin.liveher.utils

import android.content.Context
import `in`.lanrelin.liveher.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    private fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun millis2String(millis: Long, pattern: String): String = format(pattern, millis)

    @JvmStatic
    fun millis2String(millis: Long, format: java.text.DateFormat): String = format.format(Date(millis))

    @JvmStatic
    fun millis2String(millis: Long): String = format("yyyy-MM-dd HH:mm:ss", millis)

    @JvmStatic
    fun isSameDay(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun getValueByCalendarField(field: Int): Int = Calendar.getInstance().get(field)

    /**
     * An event's start: "Today HH:mm", "Tomorrow HH:mm" or "MM/dd HH:mm".
     */
    @JvmStatic
    fun getRoomEventTime(context: Context, millis: Long): String {
        val now = System.currentTimeMillis()
        return when {
            isSameDay(now, millis) -> context.getString(R.string.core_today_time, format("HH:mm", millis))
            isSameDay(now + 86_400_000L, millis) -> context.getString(R.string.core_tomorrow_time, format("HH:mm", millis))
            else -> format("MM/dd HH:mm", millis)
        }
    }

    @JvmStatic
    fun getRoomEventListTime(millis: Long): String = format("MM/dd HH:mm", millis)

    @JvmStatic
    /**
     * Where an event's start stands, as a code for the events list: 2 later today, 3 tomorrow,
     * 4 already started (live now), 1 any later day.
     */
    fun getRoomEventMineListTime(millis: Long): Int {
        val now = System.currentTimeMillis()
        return when {
            millis <= now -> 4
            isSameDay(millis, now) -> 2
            isSameDay(millis, now + 24 * 60 * 60 * 1000L) -> 3
            else -> 1
        }
    }

    @JvmStatic
    fun getRoomEventPastTime(millis: Long): String = format("yyyy/MM/dd", millis)

    @JvmStatic
    fun getVoteTime(millis: Long): String = format("MM/dd HH:mm", millis)

    @JvmStatic
    fun getBlockedTime(millis: Long): String = format("yyyy/MM/dd HH:mm", millis)

    /**
     * How long ago: "Just now", "5 min ago", "3 h ago", "2 d ago", then the date.
     */
    @JvmStatic
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        val span = System.currentTimeMillis() - millis
        return when {
            span < 60_000L -> "Just now"
            span < 3_600_000L -> "${span / 60_000L} min ago"
            span < 86_400_000L -> "${span / 3_600_000L} h ago"
            span < 7 * 86_400_000L -> "${span / 86_400_000L} d ago"
            else -> format("yyyy-MM-dd", millis)
        }
    }

    /**
     * A countdown of milliseconds as "dd:HH:mm:ss", or "HH:mm:ss" under a day.
     */
    @JvmStatic
    fun getLeftTime(millis: Long): String {
        val s = (millis / 1000).coerceAtLeast(0)
        val d = s / 86400
        val h = s % 86400 / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (d > 0) String.format(Locale.US, "%02d:%02d:%02d:%02d", d, h, m, sec)
        else String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
    }

    /**
     * True the first time it is asked on a day, so the first-recharge dialog shows once a day.
     */
    @JvmStatic
    fun isToDayFirstRechangeDialog(): Boolean {
        val key = "first_recharge_dialog_day"
        val today = format("yyyyMMdd", System.currentTimeMillis())
        if (PreferenceUtils.getPrefString(key, "") == today) return false
        PreferenceUtils.setPrefString(key, today)
        return true
    }
}
