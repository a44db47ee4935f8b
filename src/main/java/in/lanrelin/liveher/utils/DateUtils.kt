/*
 * Date texts of chat and list items from millisecond times: the time alone for today,
 * "Yesterday HH:mm", the month and day within this year, and the full date before.
 */
package `in`.lanrelin.liveher.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    private fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    private fun calendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /**
     * Message times: "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun getFormatTimeForString(millis: Long): String {
        val now = Calendar.getInstance()
        val time = calendar(millis)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(now, time) -> format("HH:mm", millis)
            sameDay(yesterday, time) -> "Yesterday " + format("HH:mm", millis)
            now.get(Calendar.YEAR) == time.get(Calendar.YEAR) -> format("MM-dd HH:mm", millis)
            else -> format("yyyy-MM-dd HH:mm", millis)
        }
    }

    /**
     * Conversation list times in seconds or milliseconds: "HH:mm" today, "Yesterday", "MM-dd" this
     * year, else "yyyy-MM-dd".
     */
    @JvmStatic
    fun getFormatMsgTimeForString(time: Long): String {
        val millis = if (time in 1..99_999_999_999L) time * 1000 else time
        val now = Calendar.getInstance()
        val t = calendar(millis)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(now, t) -> format("HH:mm", millis)
            sameDay(yesterday, t) -> "Yesterday"
            now.get(Calendar.YEAR) == t.get(Calendar.YEAR) -> format("MM-dd", millis)
            else -> format("yyyy-MM-dd", millis)
        }
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun getDataStringForDefautl(millis: Long): String = format("yyyy-MM-dd HH:mm", millis)

    /**
     * "yyyy-MM-dd".
     */
    @JvmStatic
    fun getDateString(millis: Long): String = format("yyyy-MM-dd", millis)
}
