/*
 * Stand-in for the Pangle ad SDK (see stubs/ in the README): an ad service that cannot be had
 * here. Only the members the app calls; ads arrive on the main looper, as the SDK sends them.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        /** Shown by the real SDK in its download prompts; nothing here shows it. */
        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
