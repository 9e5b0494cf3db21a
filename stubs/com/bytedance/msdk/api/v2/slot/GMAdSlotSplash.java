/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.slot;

/** Request settings; the stand-in's placeholder splash uses none of them. */
public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int timeOutMillis) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
