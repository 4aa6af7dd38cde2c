// Plain stand-in for the Shanyan one-key login SDK: a carrier sign-in service that can't be had here; it is not available.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
