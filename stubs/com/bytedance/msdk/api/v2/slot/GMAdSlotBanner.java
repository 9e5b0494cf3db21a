/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private final int mImageAdWidth;
    private final int mImageAdHeight;
    private final boolean mAllowShowCloseBtn;

    private GMAdSlotBanner(Builder builder) {
        mImageAdWidth = builder.mImageAdWidth;
        mImageAdHeight = builder.mImageAdHeight;
        mAllowShowCloseBtn = builder.mAllowShowCloseBtn;
    }

    public int getImageAdWidth() {
        return mImageAdWidth;
    }

    public int getImageAdHeight() {
        return mImageAdHeight;
    }

    public boolean isAllowShowCloseBtn() {
        return mAllowShowCloseBtn;
    }

    public static class Builder {
        private int mImageAdWidth;
        private int mImageAdHeight;
        private boolean mAllowShowCloseBtn;

        /** A size type the real SDK picks templates by; the size below is what the view takes. */
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            mImageAdWidth = width;
            mImageAdHeight = height;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            mAllowShowCloseBtn = allow;
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner(this);
        }
    }
}
