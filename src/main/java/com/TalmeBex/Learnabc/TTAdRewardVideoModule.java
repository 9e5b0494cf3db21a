/*
 * Loads rewarded video ads and shows one on request from React Native JavaScript, reporting
 * readiness and earned rewards as events. initModule must run first to create the loader. loadAD
 * always sends a new request. The SDK callbacks store the returned ad, mark it ready once its
 * video is cached and emit EVENT_AD_LOADED. showAD plays a ready ad on the main thread and drops
 * the reference, and the interaction listener emits EVENT_REWARDED when the SDK confirms the
 * reward.
 */
package com.TalmeBex.Learnabc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class TTAdRewardVideoModule extends ReactContextBaseJavaModule {

    /**
     * Static and shared by all instances; the newest constructor call wins.
     */
    private static ReactApplicationContext mReactContext;
    private static final String TAG = TTAdRewardVideoModule.class.getSimpleName();


    public static final String EVENT_REWARDED = "BUAdrewardedVideoAdRewarded";

    private TTAdNative mTTAdNative;

    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Set only by the cached callbacks and reset when a new ad arrives; showAD also needs a
     * non-null ad.
     */
    private boolean mIsLoaded = false;

    private int wWidth;
    public int px2dip(ReactApplicationContext context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public TTAdRewardVideoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @ReactMethod
    public void initModule() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mReactContext);
        int widthPx = mReactContext.getResources().getDisplayMetrics().widthPixels;
        //  手机宽度转换为dp
        wWidth = px2dip(mReactContext, widthPx);
    }

    @ReactMethod
    public void loadAD() {
        Log.i(TAG, "激励广告请求 loadAD");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945731649")    //广告位id
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Unlike the new interstitial module, there is no early return. Every call requests again
        // and, on arrival, replaces any ad still waiting, cached or not.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "激励广告请求失败：" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Clearing the flag before storing the ad means showAD refuses it until a cached
                // callback fires.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                bindAdListener(ad);
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                Log.i(TAG,  "激励广告请求成功：");
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad){
                mIsLoaded = true;
                Log.i(TAG,  "激励广告请求成功：");
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
            }
        });
    }

    @ReactMethod
    public void showAD() {
        // When no ad is ready, showAD does nothing and sends no event, unlike the new interstitial
        // module.
        if (mttRewardVideoAd != null && mIsLoaded) {
            final TTRewardVideoAd ad = mttRewardVideoAd;
            // Nulling the reference here, before the post, plays each ad once. mIsLoaded stays
            // true, but the null check blocks a second show until loadAD stores another ad.
            mttRewardVideoAd = null;
            // Posted to the main looper because React methods run off it; the runnable uses the
            // local copy because the field is already null.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ad.showRewardVideoAd(getCurrentActivity());
                }
            });
        }
    }

    private void bindAdListener(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only a verified reward reaches JavaScript, and it carries no payload: amount,
                // name and error details are dropped.
                if (rewardVerify) {
                    sendEvent(mReactContext, EVENT_REWARDED, null);
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    @Override
    public String getName() {
        return "TTAdRewardVideo";
    }


    public static final String EVENT_AD_ERROR = "rewardedVideoAdError";
    /**
     * Emitted from both cached callbacks, after mIsLoaded is set to true.
     */
    public static final String EVENT_AD_LOADED = "BUAdRewardedVideoAdLoaded";
    public static final String EVENT_AD_HAS_EXPIRED = "rewardedVideoAdHasExpired";
    public static final String EVENT_AD_HAS_SHOWN = "rewardedVideoAdHasShown";

}
