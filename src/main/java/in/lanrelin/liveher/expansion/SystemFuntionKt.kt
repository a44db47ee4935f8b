/*
 * Offers small helpers: copying a string to the clipboard with a success toast, and builder-style
 * creation of JSON strings and string-keyed hash maps.
 */
@file:JvmName("SystemFuntionKt")

package `in`.lanrelin.liveher.expansion

import `in`.lanrelin.liveher.lib_common.R
import `in`.lanrelin.liveher.utils.ClipboardUtils
import org.json.JSONException
import org.json.JSONObject

fun String.copy() {
    ClipboardUtils.copyText(this)
    toastShort(R.string.paytm_tips_copy_success)
}

/**
 * The seed string is parsed outside the try, so malformed json still throws. A JSONException
 * inside content is swallowed, and keys put before it stay in the returned string.
 */
fun toJson(json: String = "{}", content: JSONObject.() -> Unit): String {
    val jsonObject = JSONObject(json)
    try {
        jsonObject.content()
    } catch (e: JSONException) {
    }
    return jsonObject.toString()
}

/** toJson seeded with this string. */
@JvmName("toJsonOf")
fun String.toJson(content: JSONObject.() -> Unit): String = toJson(this, content)

fun map(init: HashMap<String, String>.() -> Unit): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    map.init()
    return map
}

/**
 * Works like map, but values may be of any non-null type.
 */
fun mapAny(init: HashMap<String, Any>.() -> Unit): HashMap<String, Any> {
    val map = hashMapOf<String, Any>()
    map.init()
    return map
}
