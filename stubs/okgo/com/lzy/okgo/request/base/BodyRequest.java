/*
 * Stand-in for OkGo 3's requests with a body (com.lzy.okgo.request.base.BodyRequest). The body is
 * the JSON or text given to upJson/upString, or else the params as a form.
 */
package com.lzy.okgo.request.base;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    protected String content;
    protected MediaType mediaType;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        content = json;
        mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upString(String string) {
        content = string;
        mediaType = MEDIA_TYPE_PLAIN;
        return (R) this;
    }

    public R upString(String string, MediaType type) {
        content = string;
        mediaType = type;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (content != null && mediaType != null) {
            return RequestBody.create(content, mediaType);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }
}
