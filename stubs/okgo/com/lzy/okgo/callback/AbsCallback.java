/*
 * Stand-in for OkGo 3's base callback (com.lzy.okgo.callback.AbsCallback): empty defaults for
 * everything but onSuccess and convertResponse. onError prints the failure.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable throwable = response.getException();
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
    }
}
