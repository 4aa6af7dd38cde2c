// Plain stand-in for the MNZXingCode camera scanner (com.google.zxing.client.android): a camera that can't be had here; it is not available.
package com.google.zxing.client.android.model;

/** Scanner settings; with no camera they change nothing. */
public class MNScanConfig {

    public enum LaserStyle {
        Line
    }

    public static class Builder {
        public Builder setSupportZoom(boolean support) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreen) {
            return this;
        }

        public Builder setSupportMultiQRCode(boolean support) {
            return this;
        }

        public Builder isShowZoomController(boolean show) {
            return this;
        }

        public Builder setLaserStyle(LaserStyle style) {
            return this;
        }

        public Builder isShowResultPoint(boolean show) {
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig();
        }
    }
}
