/*
 * Screen sizes and unit conversions, the status-bar height, and the Android 8.0 fix that lets
 * translucent or floating activities start without a fixed orientation.
 */
package `in`.lanrelin.liveher.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import com.blankj.utilcode.util.Utils

object ScreenUtils {

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = Utils.getApp().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Utils.getApp().resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    /**
     * dp to pixels, never less than one pixel for a positive value (for hairlines).
     */
    @JvmStatic
    fun dp2pxView(dp: Float): Int = if (dp > 0f) dp2px(dp).coerceAtLeast(1) else dp2px(dp)

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * metrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun sp2pxFloat(sp: Float): Float = sp * metrics.scaledDensity

    /**
     * True when the activity's theme makes its window translucent or floating.
     */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val attrs = intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating, android.R.attr.windowSwipeToDismiss)
        var array: TypedArray? = null
        return try {
            array = activity.obtainStyledAttributes(attrs)
            array.getBoolean(0, false) || array.getBoolean(1, false) ||
                (!array.hasValue(0) && array.getBoolean(2, false))
        } catch (e: Exception) {
            false
        } finally {
            array?.recycle()
        }
    }

    /**
     * Clears a fixed orientation so a translucent activity can start on Android 8.0; true when it
     * was changed.
     */
    @JvmStatic
    fun fixOrientation(activity: Activity): Boolean = try {
        val field = Activity::class.java.getDeclaredField("mActivityInfo")
        field.isAccessible = true
        val info = field.get(activity) as ActivityInfo
        info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        field.isAccessible = false
        true
    } catch (e: Exception) {
        false
    }
}
