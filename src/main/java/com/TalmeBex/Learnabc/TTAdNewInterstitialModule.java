/*
 * Pre-loads one full-screen video ad for JavaScript to show later as an interstitial, keeping at
 * most one ready ad in mttFullVideoAd. initModule creates the loader and must run before loadAD.
 * loadAD requests an ad unless one is already ready, and the SDK callbacks store it and mark it
 * ready once its video is cached. showAD hands the ready ad to the main thread for display and
 * clears the state, so JavaScript must call loadAD again before the next show. JavaScript hears
 * EVENT_AD_OPEN when an ad appears and EVENT_AD_NOT_LOAD when showAD finds nothing ready.
 */
package com.TalmeBex.Learnabc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class TTAdNewInterstitialModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext mContext;
    private static final String TAG = TTAdNewInterstitialModule.class.getSimpleName();

    /**
     * Same event name as in TTAdInterstitialModule, so a JavaScript listener cannot tell which
     * module's ad opened.
     */
    public static final String EVENT_AD_OPEN = "TTADInterstitialAdOpened";
    public static final String EVENT_AD_NOT_LOAD = "TTADInterstitialAdNotLoad";


    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    private int wWidth;
    private int wHeight;
    /**
     * True only between a cached callback and the next showAD; an ad that is stored but not yet
     * cached counts as not ready.
     */
    private boolean mIsLoaded = false;

    public int px2dip(ReactApplicationContext context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public TTAdNewInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @ReactMethod
    public void initModule() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        int widthPx = mContext.getResources().getDisplayMetrics().widthPixels;
        int heightPx  = mContext.getResources().getDisplayMetrics().heightPixels;
        //  手机宽度转换为dp
        wWidth = px2dip(mContext, widthPx);
        wHeight = px2dip(mContext, heightPx);
    }


    @ReactMethod
    public void showAD() {
        // Either check failing means there is nothing to show: no ad yet, or one still caching.
        // JavaScript is told so it can load again.
        if (mttFullVideoAd == null || mIsLoaded == false) {
            sendEvent(mContext, EVENT_AD_NOT_LOAD, null);
            Log.i(TAG, "TTADInterstitialAdNotLoad");
        } else {
            final TTFullScreenVideoAd ad = mttFullVideoAd;
            // Clearing both fields here, before the post, shows each ad once. Later showAD calls,
            // even one before this show runs, report "not loaded" until a new ad is cached.
            mttFullVideoAd = null;
            mIsLoaded = false;
            // React methods run off the main thread, so the show call is posted to the main
            // looper. It uses the local ad because the field is already null by then.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ad.showFullScreenVideoAd(getCurrentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            });
        }
    }

    @ReactMethod
    public void loadAD() {
        // Skips the request only when a cached ad is waiting. While a request is in flight (ad
        // stored, not yet cached), or before any load, a new request goes out and may replace the
        // stored ad.
        if (mttFullVideoAd != null && mIsLoaded) {
            Log.i(TAG, "新插屏广告已加载");
            return;
        }
        Log.i(TAG, "广告请求 loadAD");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946707722")
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // A failure leaves both fields as they were and sends nothing to JavaScript.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Resetting mIsLoaded keeps showAD from playing this ad before its video is
                // cached.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                bindAdListener(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG, "onFullScreenVideoCached");
                mIsLoaded = true;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i(TAG, "onFullScreenVideoCached");
                mIsLoaded = true;
            }
        });
    }


    private void bindAdListener(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            // Only onAdShow reaches JavaScript; closing, completing or skipping just logs, and
            // nothing loads the next ad.
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                sendEvent(mContext, EVENT_AD_OPEN, null);
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete");
            }
            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "onSkippedVideo");
            }
        });
    }


    // 发送事件给RN
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    @Override
    public String getName() {
        return "TTAdNewInterstitial";
    }
}
