/*
 * Stand-in for OkGo 3's request callback (com.lzy.okgo.callback.Callback). onStart, onSuccess,
 * onError and onFinish run on the main thread; convertResponse runs on the worker thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
