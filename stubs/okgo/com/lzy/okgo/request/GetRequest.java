/*
 * Stand-in for OkGo 3's GET request (com.lzy.okgo.request.GetRequest): the params go into the
 * query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        return baseBuilder().url(urlWithParams(url, params)).get().build();
    }
}
