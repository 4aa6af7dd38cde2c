// Stand-in for OkGo (com.lzy.okgo, not served by any registry here): only the members the app uses.
package com.lzy.okgo.callback;

/** Hands the response body over as a String. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
