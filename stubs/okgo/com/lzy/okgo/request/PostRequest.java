/*
 * Stand-in for OkGo 3's POST request (com.lzy.okgo.request.PostRequest). When a JSON or text body
 * is set, the params go into the query string; otherwise they form the body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        String target = content != null ? urlWithParams(url, params) : urlWithParams(url, new HttpParams());
        return baseBuilder().url(target).post(requestBody).build();
    }
}
