/*
 * Stand-in for OkGo 3's converter (com.lzy.okgo.convert.Converter): turns the OkHttp response into
 * the callback's type. It runs on the OkHttp worker thread.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
