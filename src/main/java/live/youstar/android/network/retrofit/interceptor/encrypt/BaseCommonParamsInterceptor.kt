/*
 * Adds the app's common parameters (session token, uid, language, version, ...) to the query of
 * every request, leaving a parameter the request already names as it is.
 */
package live.youstar.android.network.retrofit.interceptor.encrypt

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseCommonParamsInterceptor : Interceptor {

    abstract fun getCommonParams(): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.url.newBuilder()
        for ((key, value) in getCommonParams()) {
            if (request.url.queryParameter(key) == null) {
                builder.addQueryParameter(key, value)
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build())
    }
}
