/*
 * Stand-in for OkGo 3's request builder (com.lzy.okgo.request.base.Request): url, tag, params and
 * headers, then execute(callback) sends it on the OkHttpClient held by OkGo. The callback's
 * onStart runs first, then convertResponse on the worker thread, then onSuccess or onError and
 * onFinish on the main thread. A call that fails to connect is retried up to the retry count; a
 * status outside 2xx, a cancelled call and a converter exception all end in onError.
 */
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected OkHttpClient client;

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        retryCount = go.getRetryCount();
        headers.put(go.getCommonHeaders());
        params.put(go.getCommonParams());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            this.params.put(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The body that a POST sends; null for a GET. */
    protected abstract RequestBody generateRequestBody();

    /** Builds the OkHttp request from this builder and the given body. */
    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    protected okhttp3.Request.Builder baseBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) {
            builder.tag(Object.class, tag);
        }
        return builder;
    }

    protected static String urlWithParams(String url, HttpParams params) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public Call getRawCall() {
        OkHttpClient okHttpClient = client != null ? client : OkGo.getInstance().getOkHttpClient();
        return okHttpClient.newCall(generateRequest(generateRequestBody()));
    }

    /** Runs the request on the calling thread and returns OkHttp's response. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    public void execute(final Callback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        Call call;
        try {
            call = getRawCall();
        } catch (IllegalArgumentException e) {
            // an unusable URL fails like a request that could not be sent
            deliver(callback, Response.<T>error(null, null, e));
            return;
        }
        enqueue(call, callback, 0);
    }

    private void enqueue(Call call, final Callback<T> callback, final int attempt) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This stub retries after any IOException on a call that was not cancelled, while
                // OkGo retries only after a SocketTimeoutException.
                if (!call.isCanceled() && attempt < retryCount) {
                    enqueue(call.clone(), callback, attempt + 1);
                    return;
                }
                deliver(callback, Response.<T>error(call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every status outside 2xx ends in onError here, while OkGo treats only 404 and
                // codes of 500 or more as errors and passes other statuses to convertResponse.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    deliver(callback, Response.<T>error(call, response,
                            new IOException("HTTP " + code + " for " + response.request().url())));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, call, response));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(call, response, t));
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }
}
