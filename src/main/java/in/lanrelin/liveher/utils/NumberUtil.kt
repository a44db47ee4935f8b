/*
 * Short forms of counts for labels: 999 stays 999, 1234 becomes 1.2K, 3450000 becomes 3.4M and
 * 1200000000 becomes 1.2B (one decimal, cut not rounded, a trailing .0 dropped).
 */
package `in`.lanrelin.liveher.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberUtil {

    private fun shortForm(value: Long): String {
        val abs = kotlin.math.abs(value)
        // Thresholds compare the absolute value so negatives get a suffix too. For example, -1500
        // has abs 1500, which gives "K".
        val (divisor, suffix) = when {
            abs >= 1_000_000_000L -> 1_000_000_000L to "B"
            abs >= 1_000_000L -> 1_000_000L to "M"
            abs >= 1_000L -> 1_000L to "K"
            else -> return value.toString()
        }
        // RoundingMode.DOWN cuts toward zero: 1999 / 1000 gives 1.9, and -1999 gives -1.9.
        val scaled = BigDecimal(value).divide(BigDecimal(divisor), 1, RoundingMode.DOWN)
        // stripTrailingZeros turns 2.0 into 2, but turns 10.0 into 1E+1. toPlainString writes that
        // as "10", so 10000 becomes "10K".
        return scaled.stripTrailingZeros().toPlainString() + suffix
    }

    @JvmStatic
    fun formatNumberNew(value: Long): String = shortForm(value)

    @JvmStatic
    fun formatNumberNew(value: Int): String = shortForm(value.toLong())

    /**
     * Null, blank or non-numeric text becomes 0 and shows as "0".
     */
    @JvmStatic
    fun formatNumberNew(value: String?): String = shortForm(value?.trim()?.toLongOrNull() ?: 0L)

    @JvmStatic
    fun formatNumber(value: Long): String = shortForm(value)

    /**
     * The Int is widened to Long, so it follows the same thresholds.
     */
    @JvmStatic
    fun formatNumber(value: Int): String = shortForm(value.toLong())

    /**
     * The number with thousands separators: 1234567 becomes 1,234,567.
     */
    @JvmStatic
    fun getFormatNumber(value: Long): String = DecimalFormat("#,###").format(value)

    @JvmStatic
    fun getFormatNumber(value: Int): String = getFormatNumber(value.toLong())

    /**
     * Null or unparsable text formats as "0".
     */
    @JvmStatic
    fun getFormatNumber(value: String?): String = getFormatNumber(value?.trim()?.toLongOrNull() ?: 0L)
}
