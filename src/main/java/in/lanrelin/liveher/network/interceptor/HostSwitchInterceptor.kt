/*
 * Points the app's backend hosts (the hosts of HttpUrls: the two API bases, the report pages and
 * the long-link host; and the object store's bucket host, OssManager.HOST) at one loopback address
 * and port, so the app can talk to a server on this machine. The switch is off unless the system
 * property "liveher.host.switch" holds a loopback "address:port" (for example 127.0.0.1:8080);
 * other values are ignored. Switched requests go out over plain http; the host names stay as
 * written.
 */
package `in`.lanrelin.liveher.network.interceptor

import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.utils.OssManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.net.InetAddress

class HostSwitchInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val switched = switchUrl(request.url) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(switched).build())
    }

    companion object {
        const val PROPERTY = "liveher.host.switch"

        /**
         * The loopback host and port of the setting, or null while the switch is off.
         */
        @JvmStatic
        fun target(): Pair<String, Int>? {
            val value = System.getProperty(PROPERTY)?.trim()
            if (value.isNullOrEmpty()) return null
            val index = value.lastIndexOf(':')
            if (index <= 0) return null
            val host = value.substring(0, index).removePrefix("[").removeSuffix("]")
            val port = value.substring(index + 1).toIntOrNull() ?: return null
            if (port !in 1..65535) return null
            val loopback = try {
                InetAddress.getByName(host).isLoopbackAddress
            } catch (e: Exception) {
                false
            }
            return if (loopback) host to port else null
        }

        /**
         * The hosts that HttpUrls names, and the object store's.
         */
        @JvmStatic
        fun switchedHosts(): Set<String> {
            val hosts = mutableSetOf<String>()
            listOf(HttpUrls.BASEURL, HttpUrls.BASEURL_V2, HttpUrls.WEB_REPORT_URL).forEach { base ->
                base?.toHttpUrlOrNull()?.host?.let { hosts.add(it) }
            }
            listOf(HttpUrls.RAW_HOST, HttpUrls.RAW_HOST_V2, HttpUrls.DOMAIN, HttpUrls.MARS_HOST, OssManager.HOST).forEach { host ->
                if (!host.isNullOrEmpty()) hosts.add(host)
            }
            return hosts
        }

        /**
         * The url moved to the loopback target, or null when the switch is off or the host is not
         * one of HttpUrls.
         */
        @JvmStatic
        fun switchUrl(url: HttpUrl): HttpUrl? {
            val (host, port) = target() ?: return null
            if (url.host !in switchedHosts()) return null
            return url.newBuilder().scheme("http").host(host).port(port).build()
        }

        /**
         * Same as switchUrl for a url given as text; returns the text unchanged when nothing applies.
         */
        @JvmStatic
        fun switchUrl(url: String): String {
            val parsed = url.toHttpUrlOrNull() ?: return url
            return switchUrl(parsed)?.toString() ?: url
        }
    }
}
