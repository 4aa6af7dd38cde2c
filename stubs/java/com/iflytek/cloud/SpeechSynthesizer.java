// Plain stand-in for the iFlytek MSC speech SDK: a speech-synthesis service that can't be had here; it is not available.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Initialisation reports a non-zero code (no speech service); parameters are not taken. */
public class SpeechSynthesizer {
    private static final int NOT_AVAILABLE = 20001;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(NOT_AVAILABLE);
                }
            });
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return false;
    }
}
