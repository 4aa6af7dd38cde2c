// Stand-in for OkGo (com.lzy.okgo, not served by any registry here): only the members the app uses.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

/** One HTTP request: url and headers; execute sends it through OkHttp. */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Sets the method and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /**
     * Sends the request. The callback's convertResponse runs on the network thread, then
     * onSuccess, or onError when the call or the conversion fails, runs on the main thread.
     */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request = method(new okhttp3.Request.Builder().url(url).headers(headers.build())).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Response<T> error = new Response<>(null, e);
                OkGo.getInstance().getDelivery().post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    result = new Response<>(null, t);
                } finally {
                    response.close();
                }
                final Response<T> done = result;
                OkGo.getInstance().getDelivery().post(() -> {
                    if (done.getException() == null) {
                        callback.onSuccess(done);
                    } else {
                        callback.onError(done);
                    }
                });
            }
        });
    }
}
