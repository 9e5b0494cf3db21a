/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, callback::onRewardVideoAdLoad, callback::onRewardVideoCached);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** Shown, the reward verified, the video played through, closed. */
    public void showRewardAd(Activity activity) {
        show(() -> {
            mListener.onRewardedAdShow();
            mListener.onRewardVerify(new RewardItem());
            mListener.onVideoComplete();
            mListener.onRewardedAdClosed();
        });
    }
}
