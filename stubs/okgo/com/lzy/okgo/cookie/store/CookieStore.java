/*
 * Stand-in for OkGo 3's cookie store (com.lzy.okgo.cookie.store.CookieStore): where CookieJarImpl
 * keeps the cookies OkHttp hands it and finds them again for each request.
 */
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);
}
