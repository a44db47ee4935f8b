/*
 * Unit, colour, text and index helpers: dp to pixel conversion on numbers, colour values from
 * hex literals (a literal without alpha such as 0xF9BC01 is taken as opaque) or resource ids,
 * strings from resource ids, and the right-to-left mirror of a page index.
 */
@file:JvmName("DimenExtKt")

package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.content.res.Resources
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import androidx.core.content.ContextCompat
import `in`.lanrelin.liveher.utils.SystemUtils

/**
 * The top activity, or the application when there is none.
 */
internal fun appCtx(): Context = ActivityUtils.getTopActivity() ?: Utils.getApp()

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/**
 * dp to pixels, rounded to the nearest pixel.
 */
val Int.dp: Int
    get() = (this * density + if (this >= 0) 0.5f else -0.5f).toInt()

val Float.dp: Float
    get() = this * density

val Double.dp: Float
    get() = (this * density).toFloat()

fun Int.getDp(): Int = this.dp

fun Float.getDp(): Float = this.dp

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("getDpOfFloat")
fun getDp(value: Float): Float = value.dp

/**
 * Half of the number as a float.
 */
val Int.halfF: Float
    get() = this / 2f

/**
 * A colour literal as a colour int; a value without alpha bits becomes opaque.
 */
fun Int.getColor(): Int = if (this ushr 24 == 0) this or 0xFF000000.toInt() else this

fun Long.getColor(): Int = (this and 0xFFFFFFFFL).toInt().getColor()

@JvmName("getColorOf")
fun getColor(value: Int): Int = value.getColor()

@JvmName("getColorOfLong")
fun getColor(value: Long): Int = value.getColor()

/**
 * Alias of getColor for literals.
 */
val Int.color: Int
    get() = getColor()

val Long.color: Int
    get() = getColor()

/**
 * The colour of a colour resource id.
 */
val Int.intCol: Int
    get() = ContextCompat.getColor(appCtx(), this)

/**
 * The text of a string resource id.
 */
val Int.str: String
    get() = appCtx().getString(this)

/**
 * The page index shown at this position: mirrored in right-to-left layouts, so index 0 of 3
 * becomes 2. Out-of-range values are returned as they are.
 */
fun Int.convert(size: Int): Int =
    if (SystemUtils.isRTL() && this in 0 until size) size - 1 - this else this

@JvmName("convertOf")
fun convert(index: Int, size: Int): Int = index.convert(size)
