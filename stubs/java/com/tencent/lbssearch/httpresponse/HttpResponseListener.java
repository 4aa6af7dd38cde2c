// Plain stand-in for the Tencent Map WebService search SDK: a route-planning service that can't be had here; it is not available.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
