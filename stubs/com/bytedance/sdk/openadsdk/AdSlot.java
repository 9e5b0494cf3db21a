/*
 * Stand-in for the Pangle ad SDK (see stubs/ in the README): an ad service that cannot be had
 * here. Only the members the app calls; ads arrive on the main looper, as the SDK sends them.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String mCodeId;
    private final int mAdCount;
    private final float mExpressWidth;
    private final float mExpressHeight;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdCount = builder.mAdCount;
        mExpressWidth = builder.mExpressWidth;
        mExpressHeight = builder.mExpressHeight;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressHeight;
    }

    /** Settings for the creative that the stand-in's placeholder ads do not use are taken and left. */
    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private float mExpressWidth;
        private float mExpressHeight;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressWidth = width;
            mExpressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
