// Plain stand-in for the iFlytek MSC speech SDK: a speech-synthesis service that can't be had here; it is not available.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
