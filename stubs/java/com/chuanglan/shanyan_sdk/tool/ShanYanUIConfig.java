// Plain stand-in for the Shanyan one-key login SDK: a carrier sign-in service that can't be had here; it is not available.
package com.chuanglan.shanyan_sdk.tool;

/** Look of the carrier's authorisation page, which is never shown here. */
public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
