/*
 * A React Native module, registered as "RNABUInterstitialAd", that loads and shows a regular
 * interstitial ad for a fixed slot. loadAD loads right away when the SDK config is ready,
 * otherwise after the config callback fires, and each load replaces the ad object. The load
 * callbacks only log, so JS learns about readiness only when it calls showAD. showAD then either
 * sends "not loaded" or shows the ad on the main thread. The listener forwards show and close to
 * JS as global device events with no payload.
 */
package com.TalmeBex.Learnabc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class GMAdInterstitialModule extends ReactContextBaseJavaModule {

    public static final String EVENT_AD_LOADED = "interstitialAdLoaded";//缓存成功
    public static final String EVENT_AD_OPEN = "interstitialAdOpened";//广告打开
    public static final String EVENT_AD_CLOSE = "interstitialAdClosed";//广告关闭
    public static final String EVENT_AD_NOT_LOAD = "interstitialAdNotLoad";//没有缓存广告
    private static final String TAG = GMAdInterstitialModule.class.getSimpleName();
    /**
     * Static and overwritten by each constructor; all events go through the context stored last.
     */
    private static ReactApplicationContext mReactContext;
    private GMInterstitialAd mInterstitialAd;
    //config 配置完成后 回调
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    public GMAdInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        // Emits global device events that any JS subscriber to the name receives, not events
        // addressed to a view.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public String getName() {
        // The name JS uses to find this module.
        return "RNABUInterstitialAd";
    }

    @ReactMethod
    public void loadAD() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            //当前config配置存在，直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }


    @ReactMethod
    public void showAD() {
        // A null ad (never loaded) or one that is not ready yet gives JS the not-loaded event, and
        // nothing is shown.
        if (mInterstitialAd == null || !mInterstitialAd.isReady()) {
            sendEvent(mReactContext, EVENT_AD_NOT_LOAD, null);
            Log.i(TAG, "interstitialAdNotLoad");
            return;
        }
        // The show call is posted to the main looper because React methods are not called on the
        // UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is attached right before each show, so open and close reach this
                // module's events.
                mInterstitialAd.setAdInterstitialListener(interstitialListener);
                mInterstitialAd.showAd(getCurrentActivity());
                Logger.e(TAG, "adNetworkPlatformId: " + mInterstitialAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mInterstitialAd.getAdNetworkRitId() + "   preEcpm: " + mInterstitialAd.getPreEcpm());
            }
        });
    }

    /**
     * 加载插屏广告
     */
    public void loadInteractionAd() {

        // A fresh ad object is created per load, replacing any earlier one, and bound to the
        // current Activity.
        mInterstitialAd = new GMInterstitialAd(getCurrentActivity(), "947446924"); //开发者自己设置代码位id
        //设置广告参数
        GMAdSlotInterstitial adSlotInterstitial = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇广告展示参数
                .setImageAdSize(600, 600) //设置广告尺寸
                .setVolume(0.5f) //0~1
                .build();

        //加载广告
        mInterstitialAd.loadAd(adSlotInterstitial, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // A failure is only logged; JS finds out when a later showAD sends the not-loaded
                // event.
                Log.i(TAG, "onInterstitialLoadFail");
            }

            @Override
            public void onInterstitialLoad() {
                Log.i(TAG, "onInterstitialAdLoad");

            }
        });

    }

    GMInterstitialAdListener interstitialListener = new GMInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            // Tells JS the ad is on screen; the close event below marks its end.
            sendEvent(mReactContext, EVENT_AD_OPEN, null);
            Log.i(TAG, "onInterstitialShow");
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
            Log.i(TAG, "onInterstitialShowFail");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.i(TAG, "onInterstitialClick");
        }

        @Override
        public void onInterstitialClosed() {
            sendEvent(mReactContext, EVENT_AD_CLOSE, null);
            Log.i(TAG, "onInterstitialClosed");
        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdOpened() {
            Log.i(TAG, "onAdOpened");
        }

    };

}
