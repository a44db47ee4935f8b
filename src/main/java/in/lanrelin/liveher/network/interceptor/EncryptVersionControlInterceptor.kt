/*
 * Keeps the client's encryption version in step with the server: every request carries the last
 * version the server announced in the "encrypt-version" response header, and a newer announced
 * version replaces the stored one.
 */
package `in`.lanrelin.liveher.network.interceptor

import `in`.lanrelin.liveher.config.MaryPoppins
import okhttp3.Interceptor
import okhttp3.Response

class EncryptVersionControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(HEADER, MaryPoppins.encryptVersion.toString())
            .build()
        val response = chain.proceed(request)
        response.header(HEADER)?.toIntOrNull()?.let {
            if (it > MaryPoppins.encryptVersion) MaryPoppins.encryptVersion = it
        }
        return response
    }

    companion object {
        const val HEADER = "encrypt-version"
    }
}
