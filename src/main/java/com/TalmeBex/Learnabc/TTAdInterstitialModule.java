/*
 * Loads one express interstitial ad from the ad SDK and pops it up over the current activity once
 * it renders, on request from React Native JavaScript. initModule must run first: it creates the
 * TTAdNative loader and measures the screen width in dp, which loadAD uses to size the ad.
 * Loading, rendering and showing then chain through SDK callbacks. A load stores the first ad,
 * binds its listener and renders it, and the render-success callback shows it. The only signal
 * back to JavaScript is EVENT_AD_OPEN when the ad appears; load and render failures are just
 * logged.
 */
package com.TalmeBex.Learnabc;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

public class TTAdInterstitialModule extends ReactContextBaseJavaModule {

    /**
     * Static, so every instance shares it; each constructor call replaces it with the newest
     * context.
     */
    private static ReactApplicationContext mContext;
    private static final String TAG = TTAdInterstitialModule.class.getSimpleName();

    public static final String EVENT_AD_OPEN = "TTADInterstitialAdOpened";

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private int wWidth;
    /**
     * Rounds px to the nearest dp: 1080 px at density 3.0 gives 1080 / 3 + 0.5 = 360.5, truncated
     * to 360.
     */
    public int px2dip(ReactApplicationContext context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public TTAdInterstitialModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @ReactMethod
    public void initModule() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        int widthPx = mContext.getResources().getDisplayMetrics().widthPixels;
        //  手机宽度转换为dp
        wWidth = px2dip(mContext, widthPx);
    }


    @ReactMethod
    public void loadAD() {
        Log.i(TAG, "广告请求 loadAD");
        // Requests an ad 90% of the screen width, so 360 dp gives 324.0. Before initModule runs,
        // wWidth is 0 and mTTAdNative is null, so calling loadAD first throws a
        // NullPointerException.
        float width = (float) (wWidth * 0.9);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946159659")
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "广告请求失败：" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG, "广告请求成功");
                // A null or empty list ends the flow silently, with no event to JavaScript;
                // otherwise only the first ad is kept.
                if (ads == null || ads.size() == 0) return;
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
                sendEvent(mContext, EVENT_AD_OPEN, null);
            }

            @Override
            public void onAdClicked(View view, int type) {}

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 渲染成功后弹出插屏广告
                mTTAd.showInteractionExpressAd(getCurrentActivity());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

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
        return "TTAdInterstitial";
    }


}
