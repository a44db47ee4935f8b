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
