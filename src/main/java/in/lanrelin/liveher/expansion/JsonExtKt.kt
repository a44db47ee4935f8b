/*
 * Receiver form of toJson: the JSON text of this string with what init puts added to it.
 */
@file:JvmName("JsonExtKt")

package `in`.lanrelin.liveher.expansion

import org.json.JSONObject

fun String.toJson(init: JSONObject.() -> Unit): String = toJson(this, init)
