// Stand-in for OkGo (com.lzy.okgo, not served by any registry here): only the members the app uses.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Receives the result of a request. convertResponse runs on the network thread; the other methods
 * run on the main thread.
 */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
