/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/** The splash is Pangle's: shown, it counts down and ends in onAdDismiss; its skip control, onAdSkip. */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            Log.i("GMSplashAd", "no config yet: " + mAdUnitId + " served through " + fallback);
        }
        load(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess, () -> { });
    }

    public void showAd(ViewGroup container) {
        TTSplashAd splash = new TTSplashAd(mActivity);
        splash.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                mListener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                mListener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                mListener.onAdSkip();
            }

            @Override
            public void onAdTimeOver() {
                mListener.onAdDismiss();
            }
        });
        show(() -> container.addView(splash.getSplashView()));
    }

    /** Releases the ad: it lets go of its listener, and so of the screen that showed it. */
    public void destroy() {
        mListener = null;
    }
}
