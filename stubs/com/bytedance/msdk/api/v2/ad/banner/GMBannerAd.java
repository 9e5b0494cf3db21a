/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** A loaded banner's view has the slot's image size and, where the slot allows it, a close control. */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;
    private View mBannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(callback::onAdFailedToLoad, () -> {
            mBannerView = createBannerView(adSlot);
            callback.onAdLoaded();
        }, () -> { });
    }

    private View createBannerView(GMAdSlotBanner adSlot) {
        FrameLayout banner = new FrameLayout(mActivity);
        banner.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
        banner.setLayoutParams(new ViewGroup.LayoutParams(adSlot.getImageAdWidth(), adSlot.getImageAdHeight()));
        if (adSlot.isAllowShowCloseBtn()) {
            TextView close = new TextView(mActivity);
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.BLACK);
            close.setOnClickListener(v -> mListener.onAdClosed());
            banner.addView(close, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }
        return banner;
    }

    public View getBannerView() {
        return mBannerView;
    }

    public void destroy() {
        Log.i("GMBannerAd", "destroy " + mAdUnitId);
        mBannerView = null;
    }
}
