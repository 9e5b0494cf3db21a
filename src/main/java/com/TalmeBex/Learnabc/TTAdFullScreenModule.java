/*
 * Loads and plays a full-screen video ad for JavaScript through the "TTAdFullScreen" module. The
 * calls must run in order: initModule creates the loader, loadAD requests an ad and reports
 * progress as device events, and showAD plays the loaded ad once. mTTAd and mIsLoaded carry the
 * state between these calls. An ad is shown only when both are set, and showAD takes the ad
 * instance, so each show needs a new loadAD.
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

public class TTAdFullScreenModule extends ReactContextBaseJavaModule {

  /**
   * Static, so every instance shares the context from the most recent constructor; all events are
   * emitted through it.
   */
  private static ReactApplicationContext mReactContext;
  private static final String TAG = TTAdFullScreenModule.class.getSimpleName();

  private TTAdNative mTTAdNative;
  private TTFullScreenVideoAd mTTAd;
  /**
   * Reset by every loadAD and set only on a successful load, so a stale ad is refused while a new
   * request is pending.
   */
  private boolean mIsLoaded = false;
  /**
   * Screen width in dp, computed by initModule. For example, 1080 px at density 3 gives 360.
   */
  private int wWidth;

  public static final String EVENT_AD_START_LOAD = "BUAdFullScreenAdStartLoad";
  public static final String EVENT_AD_ERROR = "BUAdFullScreenAdError";
  public static final String EVENT_AD_LOADED = "BUAdFullScreenAdLoaded";
  public static final String EVENT_AD_CLOSE = "BUAdFullScreenAdClose";
  

  public TTAdFullScreenModule(ReactApplicationContext context) {
    super(context);
    mReactContext = context;
  }

  /**
   * Rounds to the nearest dp by adding 0.5 before truncating.
   */
  public int px2dip(ReactApplicationContext context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }

  // 发送rn js端事件
  private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(eventName, params);
  }

  @ReactMethod
  public void initModule() {
    // 初始化广告
    mTTAdNative = TTAdSdk.getAdManager().createAdNative(mReactContext);
    int widthPixels = mReactContext.getResources().getDisplayMetrics().widthPixels;
    wWidth = px2dip(mReactContext, widthPixels);
  }

  @ReactMethod
  public void loadAD(){
    Log.i(TAG, "全屏广告请求 loadAD");
    AdSlot adSlot = new AdSlot.Builder()
            .setCodeId("945811881")
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
            .build();

    mIsLoaded = false;//重新加载时需要将mIsLoaded设置为false
    // The start event is emitted before the request, so JavaScript learns of the load before any
    // result event arrives.
    sendEvent(mReactContext, EVENT_AD_START_LOAD, null);
    mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        // The error code and message are not passed on. mIsLoaded stays false, so showAD refuses
        // any older ad still held in mTTAd.
        sendEvent(mReactContext, EVENT_AD_ERROR, null);
      }

      @Override
      public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.i(TAG, "全屏广告请求成功：");
        mTTAd = ad;
        // The close listener is bound before JavaScript is told the ad is loaded, so a show that
        // follows at once still reports its close.
        bindAdListener(ad);
        mIsLoaded = true;
        sendEvent(mReactContext, EVENT_AD_LOADED, null);
      }

      @Override
      public void onFullScreenVideoCached() {
      }

      @Override
      public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
      }
    });
  }

  @ReactMethod
  public void showAD(){

    //判断广告是否加载就绪
    if (mTTAd == null || !mIsLoaded) {
      Log.i(TAG, "请先加载全屏广告");
      Log.i(TAG, "mIsLoaded" + mIsLoaded);
      return;
    }
    //广告加载就绪，在主线程展示广告
    Handler uiHandler = new Handler(Looper.getMainLooper());
    //展示后释放广告实例，同一实例不能重复展示
    final TTFullScreenVideoAd ad = mTTAd;
    // Cleared before the post, so a second showAD returns early even before the first show runs.
    // With mTTAd null, further showAD calls return early until the next successful load, even
    // though mIsLoaded stays true.
    mTTAd = null;
    uiHandler.post(new Runnable(){
        @Override
        public void run(){
            // Runs on the main looper because showing the ad needs the UI thread, and the activity
            // is read when the post runs.
            ad.showFullScreenVideoAd(getCurrentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    });
  }

  private void bindAdListener(TTFullScreenVideoAd ad) {
    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

        @Override
        public void onAdShow() {
           
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
          // The close event is the only signal sent after a show, and JavaScript must call loadAD
          // again before the next showAD.
          sendEvent(mReactContext, EVENT_AD_CLOSE, null);
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onSkippedVideo() {
        }
    });
  }

  @Override
  public String getName() {
    // Return the name of this module. This will be the name used to `require()` this module
    return "TTAdFullScreen";
  }

}
