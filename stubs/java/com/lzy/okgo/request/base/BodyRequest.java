// Stand-in for OkGo (com.lzy.okgo, not served by any registry here): only the members the app uses.
package com.lzy.okgo.request.base;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A request that may carry a JSON body. */
public abstract class BodyRequest<T, R extends BodyRequest<T, R>> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected RequestBody body;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        body = RequestBody.create(JSON, json);
        return (R) this;
    }

    /** The body set by upJson, or an empty one. */
    protected RequestBody bodyOrEmpty() {
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }
}
