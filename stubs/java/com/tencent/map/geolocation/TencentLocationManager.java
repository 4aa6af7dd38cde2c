// Plain stand-in for the Tencent Location SDK: a location device that can't be had here; it reports no fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Each request is answered once, on the main thread, with a location of latitude and longitude 0
 * and no address, plus a non-zero error, meaning no fix; removeUpdates drops a pending answer.
 */
public class TencentLocationManager {
    private static final int ERROR_NO_FIX = 404;
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<TencentLocationListener> listeners = new HashSet<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.remove(listener)) {
                    listener.onLocationChanged(new NoFix(), ERROR_NO_FIX, "no location fix");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private static class NoFix implements TencentLocation {
        @Override
        public double getLatitude() {
            return 0;
        }

        @Override
        public double getLongitude() {
            return 0;
        }

        @Override
        public String getAddress() {
            return null;
        }

        @Override
        public String toString() {
            return "TencentLocation{no fix}";
        }
    }
}
