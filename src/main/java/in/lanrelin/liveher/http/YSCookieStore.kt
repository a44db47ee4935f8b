/*
 * The cookies the app's servers set, kept in memory per host for the life of the process; an
 * expired cookie is dropped when read.
 */
package `in`.lanrelin.liveher.http

import com.lzy.okgo.cookie.store.CookieStore
import okhttp3.Cookie
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

class YSCookieStore : CookieStore {

    private val cookies = ConcurrentHashMap<String, MutableMap<String, Cookie>>()

    private fun key(cookie: Cookie) = cookie.name + "@" + cookie.domain + cookie.path

    override fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        val map = this.cookies.getOrPut(url.host) { ConcurrentHashMap() }
        cookies.forEach { map[key(it)] = it }
    }

    override fun loadCookie(url: HttpUrl): List<Cookie> {
        val map = cookies[url.host] ?: return emptyList()
        val now = System.currentTimeMillis()
        map.values.filter { it.expiresAt < now }.forEach { map.remove(key(it)) }
        return map.values.filter { it.matches(url) }
    }
}
