/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** What every GroMore ad type shares: built with an Activity and an ad unit, loaded, ready until shown. */
public abstract class GMBaseAd {
    protected final Activity mActivity;
    protected final String mAdUnitId;
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mAdLoadInfoList = new ArrayList<>();
    private boolean mReady;

    protected GMBaseAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    /** On the main looper: with no Activity, onFail; else onLoad, then the ad is ready and onCached. */
    protected void load(Consumer<AdError> onFail, Runnable onLoad, Runnable onCached) {
        Log.i("GMBaseAd", "load " + mAdUnitId);
        mMainHandler.post(() -> {
            if (mActivity == null) {
                AdError error = new AdError(AdError.ERROR_CODE_NO_ACTIVITY, "no Activity to load " + mAdUnitId);
                mAdLoadInfoList.add(mAdUnitId + ": " + error);
                onFail.accept(error);
                return;
            }
            mAdLoadInfoList.add(mAdUnitId + ": loaded");
            onLoad.run();
            mReady = true;
            onCached.run();
        });
    }

    /** Plays the ad on the main looper; it is no longer ready. */
    protected void show(Runnable playThrough) {
        mReady = false;
        mMainHandler.post(playThrough);
    }

    public boolean isReady() {
        return mReady;
    }

    public int getAdNetworkPlatformId() {
        return GMAdEcpmInfo.PLATFORM_PANGLE;
    }

    public String getAdNetworkRitId() {
        return mAdUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(new GMAdEcpmInfo(mAdUnitId));
    }

    public List<String> getAdLoadInfoList() {
        return mAdLoadInfoList;
    }
}
