/*
 * Unwraps protected response bodies: a JSON body that carries its payload under the field named
 * by wrappedField is replaced by the plain text that unwrap returns, keeping the media type, so
 * the converter sees ordinary JSON. Bodies without the field pass through untouched.
 */
package live.youstar.android.network.retrofit.interceptor.encrypt

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

abstract class BaseEncryptAndDecryptInterceptor : Interceptor {

    /**
     * Field names of a wrapped body, each with the function that turns its text into plain JSON.
     */
    abstract fun unwrappers(): Map<String, (String) -> String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val contentType = body.contentType()
        val text = response.peekBody(Long.MAX_VALUE).string()
        var plain = text
        for ((field, unwrap) in unwrappers()) {
            if (text.contains(field)) {
                plain = try {
                    unwrap(JSONObject(text).getString(field))
                } catch (e: Exception) {
                    text
                }
                break
            }
        }
        if (plain == text) return response
        return response.newBuilder().body(plain.toResponseBody(contentType)).build()
    }
}
