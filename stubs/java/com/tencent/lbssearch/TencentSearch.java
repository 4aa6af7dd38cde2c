// Plain stand-in for the Tencent Map WebService search SDK: a route-planning service that can't be had here; it is not available.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;

/** Every route request fails, on the main thread, because the service is not available. */
public class TencentSearch {

    public TencentSearch(Context context) {
    }

    public void getRoutePlan(DrivingParam param, final HttpResponseListener<DrivingResultObject> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(-1, "route planning service not available", null);
            }
        });
    }
}
