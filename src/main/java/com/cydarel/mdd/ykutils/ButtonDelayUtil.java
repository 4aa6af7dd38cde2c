package com.cydarel.mdd.ykutils;

/**
 * Guards against repeated taps: a tap within MIN_DELAY of the last accepted one is refused.
 */
public class ButtonDelayUtil {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when the tap is accepted (at least MIN_DELAY after the last accepted tap).
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
