/*
 * One shared Gson for turning objects into JSON text and back.
 */
package `in`.lanrelin.liveher.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
