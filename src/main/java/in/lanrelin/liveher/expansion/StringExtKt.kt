/*
 * Text helpers called in function form: a string resource with one argument, and the preference
 * key of a name under a prefix.
 */
@file:JvmName("StringExtKt")

package `in`.lanrelin.liveher.expansion

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * The string resource res with args as its format arguments.
 */
fun strV(res: Int, vararg args: Any?): String = (ActivityUtils.getTopActivity() ?: Utils.getApp()).getString(res, *args)

/**
 * The key of name under this prefix.
 */
fun String.getKey(name: String): String = this + name

/**
 * The string resource res, in function form (the same as res.getStr()).
 */
fun getStr(res: Int): String = res.getStr()

/**
 * The color resource res as an ARGB int, in function form.
 */
fun getIntCol(res: Int): Int = res.getIntCol()

/**
 * The drawable resource res, in function form; null when it cannot be loaded.
 */
fun getDrawable(res: Int): android.graphics.drawable.Drawable? = res.getDrawable()

/**
 * Whether the flag value is 1, in function form.
 */
fun isValid(value: Int): Boolean = value.isValid()
