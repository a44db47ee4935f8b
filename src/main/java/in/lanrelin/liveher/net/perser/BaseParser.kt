/*
 * Parses JSON text into the class it was made for, with Gson. Empty text or text that is not
 * JSON of that shape throws, so the caller reports it as an error.
 */
package `in`.lanrelin.liveher.net.perser

import com.google.gson.Gson
import com.google.gson.JsonParseException

open class BaseParser<T>(val clazz: Class<T>) : Parser<T> {

    @Throws(Exception::class)
    override fun parse(text: String?): T {
        if (text.isNullOrBlank()) throw JsonParseException("empty response")
        return gson.fromJson(text, clazz) ?: throw JsonParseException("empty response")
    }

    companion object {
        val gson: Gson = Gson()
    }
}
