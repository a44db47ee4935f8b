/*
 * Holds one shop item that Gson fills from JSON. Alternate key names let records with differently
 * named id, icon, name, price and status fields fill the same properties. buildPriceText produces
 * a price label whose leading number is drawn in white. buildLeftTime produces a remaining-time
 * label. The first time it runs with a nonzero leftTime, it stores an end timestamp in
 * mEndTimeStamp, so later calls count down against the clock.
 */
package `in`.lanrelin.liveher.mall.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName

import `in`.lanrelin.liveher.mall.R_2
import `in`.lanrelin.liveher.utils.ArLanguageUtil

import java.util.Locale

open class ProductItem {

    /**
     * Gson fills this from either "states" or "status".
     */
    @SerializedName(value = "states", alternate = ["status"])
    var states: Int = 0
    var changeTime: Long = 0L

    @SerializedName(value = "beans", alternate = ["diamonds"])
    var beans: Int = 0

    /**
     * Any one of these keys fills resId, so a single class can parse items whose ids have
     * different names.
     */
    @SerializedName(value = "res_id", alternate = ["mic_frame_id", "bubble_id", "voice_id", "screen_id", "join_carton_id", "buddle_id", "pid"])
    var resId: Int = 0

    var buy_type: Int = 0

    @SerializedName("res_type")
    var resType: Int = 0

    var time_long: Int = 0
    var end_days: Int = 0
    var item_type: Int = 0

    @SerializedName(value = "source_icon", alternate = ["mic_icon", "bubble_icon", "voice_icon", "join_icon", "buddle_icon"])
    var sourceIcon: String = ""

    @SerializedName(value = "source_url")
    var sourceUrl: String = ""

    var days: Int = 0
    var labelName: String = ""
    var labelColor: String = ""

    @SerializedName(value = "source_name", alternate = ["mic_name", "bubble_name", "voice_name", "screen_name", "name", "buddle_name"])
    var sourceName: String = ""

    @SerializedName("source_type")
    var sourceType: Int = 0

    var leftTime: Long = 0L
    var mEndTimeStamp: Long = 0L
    var source_md5: String = ""

    // 气泡字段
    var buddle_bl: String = ""
    var buddle_br: String = ""
    var buddle_tl: String = ""
    var buddle_tr: String = ""

    var mIsEmpty: Boolean = true

    /**
     * With no text, the label is beans followed by the localized days string. For beans=30, days=7
     * it reads "30 · " plus that string, and "30" is white. The span always covers the first
     * beans.toString().length characters, even when a custom text is passed, and setSpan throws if
     * that text is shorter than the number.
     */
    fun buildPriceText(context: Context, text: String? = null): SpannableString {
        val str = text ?: "$beans · ${context.getString(ArLanguageUtil.lowCaseDaysTransform(days), days.toString())}"
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R_2.color.white)), 
            0, 
            beans.toString().length, 
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * When leftTime is zero, it returns the localized end_days string. Otherwise it returns a live
     * countdown in whole seconds, formatted as optional days plus HH:MM:SS.
     */
    fun buildLeftTime(context: Context): String {
        var timeDiff: Long
        if (leftTime == 0L) {
            val str = context.getString(ArLanguageUtil.lowCaseDaysTransform(end_days), end_days.toString())
            return String.format(str)
        } else {
            if (mEndTimeStamp == 0L) {
                // Computed only once: the end is now plus the seconds left (leftTime minus
                // changeTime). Later calls reuse it, so the countdown advances, and setting
                // mEndTimeStamp back to 0 makes the next call recompute it.
                mEndTimeStamp = System.currentTimeMillis() / 1000 + (leftTime - changeTime)
            }
            val now = System.currentTimeMillis() / 1000
            // After the end passes, the difference is clamped to zero, which shows 00:00:00 rather
            // than negative values.
            timeDiff = if (mEndTimeStamp > now) {
                mEndTimeStamp - now
            } else {
                0L
            }
        }

        // Example: timeDiff 90061 gives 1 day, 1 hour, 1 minute and 1 second, so the result is "1d
        // 01:01:01".
        val days = timeDiff / (24 * 60 * 60)
        val hours = (timeDiff % (24 * 60 * 60)) / (60 * 60)
        val minutes = (timeDiff % (60 * 60)) / 60
        val seconds = timeDiff % 60

        val builder = StringBuffer()
        if (days > 0) {
            builder.append("${days}d ")
        }

        // Locale.US keeps the digits in ASCII whatever the device language is.
        val timeStr = String.format(
            Locale.US, 
            "%02d:%02d:%02d",
            hours, 
            minutes, 
            seconds
        )
        builder.append(timeStr)
        return builder.toString()
    }
}
