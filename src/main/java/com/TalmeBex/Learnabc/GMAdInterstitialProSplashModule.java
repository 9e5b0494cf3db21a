/*
 * Loads one full-screen interstitial ad through the mediation SDK and shows it automatically once
 * its material is cached, as a React Native module. loadAD loads right away when the SDK config is
 * present. Otherwise it registers mSettingConfigCallback, so loading starts when the config
 * arrives. loadInteractionAd replaces mInterstitialAd with a new ad object and requests it, and
 * the cached callback calls showAD. showAD checks readiness and posts the show to the main thread
 * with interstitialListener attached. JavaScript can also call showAD directly, and when no ad is
 * ready it only logs.
 */
package com.TalmeBex.Learnabc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 *
 * 插全屏开屏广告，缓存完成后自动展示
 */
public class GMAdInterstitialProSplashModule extends ReactContextBaseJavaModule {

    private static final String  TAG = GMAdInterstitialProSplashModule.class.getSimpleName();

    // 广告加载完成
    public static final String EVENT_AD_LOADED = "interstitialProAdLoaded";
    // 广告没有加载
    public static final String EVENT_AD_NOT_LOAD = "interstitialProAdNotLoad";
    // 广告开启
    public static final String EVENT_AD_OPEN = "interstitialProAdOpened";
    // 广告关闭
    public static final String EVENT_AD_CLOSE = "interstitialProAdClosed";

    /**
     * Static, so each newly constructed module overwrites the context shared by all instances of
     * this class.
     */
    private static ReactApplicationContext mReactContext;

    /**
     * Holds the ad from the latest loadInteractionAd call; it is null until the first load, and
     * each load drops the previous object.
     */
    private GMInterstitialFullAd mInterstitialAd;
    /**
     * Registered by loadAD only when the SDK config is missing, so the first ad request waits
     * until the config has been delivered.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            //加载广告
            loadInteractionAd();
        }
    };

    public GMAdInterstitialProSplashModule(ReactApplicationContext context) {

        super(context);

        mReactContext = context;
    }

    @Override
    public String getName() {

        // JavaScript finds this module under this name among the native modules.
        return "RNABUInterstitialProSplashAd";
    }

    /**
     * Emits eventName with params to JavaScript listeners through the device event emitter.
     */
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @ReactMethod
    public void loadAD() {

        //判断config是否拉取成功，未成功时需要设置监听，等配置下发后再加载
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            //加载广告
            loadInteractionAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置更新监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @ReactMethod
    public void showAD() {

        // Both checks are needed: the field is null before any load, and a freshly created ad is
        // not ready while its request is still running.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {

            // Posted to the main looper because @ReactMethod calls run on the native modules
            // thread, not the UI thread where the ad must be shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    //设置广告状态监听
                    mInterstitialAd.setAdInterstitialFullListener(interstitialListener);
                    // The activity is read when the runnable runs, not when showAD was called, so
                    // the ad appears in whichever activity is current at that moment.
                    mInterstitialAd.showAd(getCurrentActivity());

                    //获取广告信息
                    Logger.e(TAG,
                            "adNetworkPlatformId: " + mInterstitialAd.getAdNetworkPlatformId()
                                    + "   adNetworkRitId：" + mInterstitialAd.getAdNetworkRitId()
                                    + "   preEcpm: " + mInterstitialAd.getPreEcpm());
                }
            });

        } else {

            //note:广告一定要判断是否ready,若没有ready不能show
            Log.i(TAG, EVENT_AD_NOT_LOAD);
        }
    }

    /**
     * 加载插全屏广告
     */
    public void loadInteractionAd() {
        //创建插全屏广告加载类
        mInterstitialAd = new GMInterstitialFullAd(getCurrentActivity(), "947783787");
        //创建广告请求参数AdSlot
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .build();
        //请求广告
        mInterstitialAd.loadAd(
                adSlot,
                new GMInterstitialFullAdLoadCallback() {
                    // A failed load is only logged, with no retry and no event to JavaScript, so
                    // the ad stays unready and showAD refuses it.
                    @Override
                    public void onInterstitialFullLoadFail(AdError adError) {
                        Log.i(TAG, "onInterstitialFullLoadFail");
                    }

                    // The ad has loaded here, but its material may not be cached yet, so showing
                    // waits for onInterstitialFullCached.
                    @Override
                    public void onInterstitialFullAdLoad() {
                        Log.i(TAG, "onInterstitialFullAdLoad");
                    }

                    @Override
                    public void onInterstitialFullCached() {
                        Log.i(TAG, "onInterstitialFullCached");
                        // This call makes the ad appear without any JavaScript request; showAD
                        // still re-checks isReady before posting the show.
                        showAD();
                    }
                });
    }

    /**
     * Attached in showAD just before each show; every callback here only logs or does nothing.
     */
    GMInterstitialFullAdListener interstitialListener = new GMInterstitialFullAdListener() {

        @Override
        public void onInterstitialFullShow() {

            Log.i(TAG, "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {

            Log.i(TAG, "onInterstitialFullShowFail");
        }

        @Override
        public void onInterstitialFullClick() {

            Log.i(TAG, "onInterstitialFullClick");
        }

        @Override
        public void onInterstitialFullClosed() {

            Log.i(TAG, "onInterstitialFullClosed");
        }

        @Override
        public void onAdLeftApplication() {


        }

        @Override
        public void onAdOpened() {

            Log.i(TAG, "onAdOpened");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {


        }

        @Override
        public void onVideoComplete() {


        }

        @Override
        public void onVideoError() {

            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onSkippedVideo() {

            Log.i(TAG, "onSkippedVideo");
        }

    };
}
