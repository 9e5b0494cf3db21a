/*
 * A React Native module, registered as "RNABUInterstitialProAd", that loads and shows a
 * full-screen interstitial ad for a fixed slot and reports progress as global device events.
 * loadAD loads right away if the SDK config is ready, otherwise once the config callback fires.
 * Each load creates a new ad object and sends "loaded" when it is cached or "load error" when it
 * fails. showAD sends "not loaded" unless the current ad is ready, and otherwise shows it on the
 * main thread. The listener forwards show, show failure and close to JS.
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

public class GMAdInterstitialFullModule extends ReactContextBaseJavaModule {

    /**
     * All events are emitted with a null payload, so JS tells them apart only by name.
     */
    public static final String EVENT_AD_LOADED = "interstitialProAdLoaded";//缓存成功
    public static final String EVENT_AD_LOAD_ERROR = "interstitialProAdLoadError";//缓存失败
    public static final String EVENT_AD_OPEN = "interstitialProAdOpened";//广告打开
    public static final String EVENT_AD_CLOSE = "interstitialProAdClosed";//广告关闭
    public static final String EVENT_AD_NOT_LOAD = "interstitialProAdNotLoad";//没有缓存广告
    private static final String TAG = GMAdInterstitialFullModule.class.getSimpleName();
    /**
     * Static and overwritten by each constructor; every event is emitted through the context
     * stored last.
     */
    private static ReactApplicationContext mReactContext;
    /**
     * Null until the first load, and replaced by a new object on each later load.
     */
    private GMInterstitialFullAd mInterstitialAd;
    //config 配置完成后 回调
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    public GMAdInterstitialFullModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }


    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        // Device events are global rather than tied to a view, so every JS subscriber to the name
        // receives them.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public String getName() {
        // The name under which JS finds this module in NativeModules.
        return "RNABUInterstitialProAd";
    }

    @ReactMethod
    public void loadAD() {
        if(GMMediationAdSdk.configLoadSuccess()) {
            //config配置存在，直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        }else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }


    @ReactMethod
    public void showAD() {
        // Covers both "never loaded" (null) and "loaded but not cached yet" (not ready); JS gets
        // the not-loaded event and nothing is shown.
        if (mInterstitialAd == null || !mInterstitialAd.isReady()) {
            sendEvent(mReactContext, EVENT_AD_NOT_LOAD, null);
            Log.i(TAG, "interstitialProAdNotLoad");
            return;
        }
        // React methods are not called on the UI thread, so showing the ad is posted to the main
        // looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is attached right before each show, so show and close events go to
                // this module.
                mInterstitialAd.setAdInterstitialFullListener(interstitialListener);
                mInterstitialAd.showAd(getCurrentActivity());
                Logger.e(TAG, "adNetworkPlatformId: " + mInterstitialAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mInterstitialAd.getAdNetworkRitId() + "   preEcpm: " + mInterstitialAd.getPreEcpm());
            }
        });
    }

    /**
     * 加载插屏广告
     */
    public void loadInteractionAd() {

        // A new ad is created on every load and replaces the field, bound to the Activity that is
        // current at that moment.
        mInterstitialAd = new GMInterstitialFullAd(getCurrentActivity(), "102345918"); //开发者自己设置代码位id
        //设置广告参数
        GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇广告展示参数
                .setImageAdSize(600, 600) //设置广告尺寸
                .setVolume(0.5f) //0~1
                .build();

        //加载广告
        mInterstitialAd.loadAd(adSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialFullLoadFail");
                // A failed load is reported as the load-error event.
                sendEvent(mReactContext, EVENT_AD_LOAD_ERROR, null);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // Only logged; readiness is signalled to JS by the cached callback below.
                Log.i(TAG, "onInterstitialFullAdLoad");
            }

            @Override
            public void onInterstitialFullCached() {
                Log.i(TAG, "onInterstitialFullCached");
                // JS should call showAD after this event, once the ad is cached and ready.
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
            }
        });

    }

    GMInterstitialFullAdListener interstitialListener = new GMInterstitialFullAdListener() {

        @Override
        public void onInterstitialFullShow() {
            sendEvent(mReactContext, EVENT_AD_OPEN, null);
            Log.i(TAG, "onInterstitialFullShow");
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            Log.i(TAG, "onInterstitialFullShowFail");
            // As when showAD finds no ready ad, so JS does not wait for open or close.
            sendEvent(mReactContext, EVENT_AD_NOT_LOAD, null);
        }

        @Override
        public void onInterstitialFullClick() {
            Log.i(TAG, "onInterstitialFullClick");
        }

        @Override
        public void onInterstitialFullClosed() {
            // The close event lets JS resume after the ad, e.g. to request the next load.
            sendEvent(mReactContext, EVENT_AD_CLOSE, null);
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
