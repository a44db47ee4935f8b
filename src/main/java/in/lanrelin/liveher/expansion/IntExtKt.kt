/*
 * Resolves resource ids into strings, colors and drawables, and adds small numeric helpers.
 * Strings and colors use the top activity and fall back to the application instance when there is
 * none. Drawables always use the application instance.
 */
@file:JvmName("IntExtKt")

package `in`.lanrelin.liveher.expansion

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import `in`.lanrelin.liveher.CommonApplication

/**
 * Int 类扩展
 */

/**
 * 获取Context
 */
inline fun getCtx(): Context = ActivityUtils.getTopActivity()?: CommonApplication.getInstance()

/**
 * 获取字符串资源中的文字字符串
 */
inline fun Int.getStr(): String = getCtx().getString(this)

/**
 * The same as a function: getStr(R.string.x), with format arguments when the string has any.
 */
fun getStr(res: Int, vararg args: Any): String = getCtx().getString(res, *args)

/**
 * Passes args as the single format argument, so a resource "%s items" with "3" gives "3 items".
 */
inline fun Int.strV(args:String): String = getCtx().getString(this,args)

/**
 * 获取颜色
 */
inline fun Int.getIntCol() = ContextCompat.getColor(ActivityUtils.getTopActivity()?: CommonApplication.getInstance(), this)



/**
 * 获取drawable
 */
inline fun Int.getDrawable(): Drawable? = ContextCompat.getDrawable(CommonApplication.getInstance(), this)

/**
 * 返回当前数的一半float
 */
inline fun Int.getHalfF() = this.toFloat() / 2

/**
 * 当前数是否为1
 */
inline fun Int.isValid() = this == 1

/** The same check as a property and as a function of the value. */
@get:JvmName("isValidValue")
inline val Int.isValid: Boolean get() = this == 1

