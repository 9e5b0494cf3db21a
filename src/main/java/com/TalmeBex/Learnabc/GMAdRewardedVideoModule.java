/*
 * Loads one muted rewarded video through the mediation SDK and shows it when JavaScript asks, as a
 * React Native module that tracks readiness in loadSuccess. loadAD loads at once when the SDK
 * config is present; otherwise it registers mSettingConfigCallback, so loadRewardAD runs once the
 * config arrives. loadRewardAD skips the request while a ready ad is held; otherwise it replaces
 * mttRewardAd, and its load callbacks set loadSuccess and emit the loaded or load-error event.
 * showAD posts the show to the main thread with mTTRewardedAdListener attached. That listener
 * reports open, reward, close and show failure to JavaScript and clears loadSuccess, so the next
 * loadAD builds a fresh ad.
 */
package com.TalmeBex.Learnabc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

/**
 *
 * 激励视频广告
 */
public class GMAdRewardedVideoModule extends ReactContextBaseJavaModule {

    private static final String TAG = GMAdRewardedVideoModule.class.getSimpleName();

    // 广告加载完成
    public static final String EVENT_AD_LOADED = "rewardedVideoAdLoaded";
    // 广告加载失败
    public static final String EVENT_AD_LOAD_ERROR = "rewardedVideoAdFailedToLoad";
    // 广告开启
    public static final String EVENT_AD_OPEN = "rewardedVideoAdOpened";
    // 广告关闭
    public static final String EVENT_CLOSE = "rewardedVideoAdClosed";
    // 广告奖励校验通过
    public static final String EVENT_REWARDED = "rewardedVideoAdRewarded";
    // 广告没有准备好
    public static final String EVENT_AD_NOT_READY = "rewardedVideoAdNotReady";

    /**
     * Static, so each newly constructed module overwrites the context shared by all instances of
     * this class.
     */
    private static ReactApplicationContext mReactContext;

    /**
     * The current ad; each load that is not skipped drops the previous object, and the load
     * callbacks read whatever ad this field holds when they run.
     */
    private GMRewardAd mttRewardAd;
    /**
     * True after load or cache, false after a load failure, a failed show or close; showAD and
     * loadRewardAD also require isReady.
     */
    private boolean loadSuccess;
    /**
     * Registered by loadAD only when the SDK config is missing, so loadRewardAD waits until the
     * config has been delivered.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            //加载广告
            loadRewardAD();
        }
    };

    public GMAdRewardedVideoModule(ReactApplicationContext context) {

        super(context);

        mReactContext = context;
    }

    @Override
    public String getName() {

        return "RNABUDRewardedVideo";
    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /**
     * Attached in showAD just before each show; open, show failure, close and reward are forwarded
     * to JavaScript with null params, and the other events are only logged.
     */
    private GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            sendEvent(mReactContext, EVENT_AD_OPEN, null);
            //广告打开回调
            Log.d(TAG, "onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError error) {
            //广告打开失败回调，当广告播放失败时触发
            int errCode = 0;
            // The defaults cover a null error, so the log still prints a code and a message.
            String errMsg = "";
            if (error != null) {
                // The third-party network's code and message are logged rather than the
                // mediation-level ones.
                errCode = error.thirdSdkErrorCode;
                errMsg = error.thirdSdkErrorMessage;
            }
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            // As when showAD finds no ready ad: JS hears it is not ready, and the next loadAD
            // builds a new ad.
            loadSuccess = false;
            sendEvent(mReactContext, EVENT_AD_NOT_READY, null);
        }

        @Override
        public void onRewardClick() {
            //广告点击回调
            Log.d(TAG, "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            //广告关闭回调
            Log.d(TAG, "onRewardedAdClosed");
            // The ad object stays in mttRewardAd, but once loadSuccess is false both showAD and
            // loadRewardAD treat it as spent.
            sendEvent(mReactContext, EVENT_CLOSE, null);
            loadSuccess = false; //播放完毕关闭视频，需要重新load
        }

        @Override
        public void onVideoComplete() {
            //广告视频播放完毕
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            //视频播放出错回调
            Log.d(TAG, "onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            //奖励校验回调，通知JS发放奖励
            Log.d(TAG, "onRewardVerify");

            // JavaScript receives only the event name; nothing from rewardItem is passed along.
            sendEvent(mReactContext, EVENT_REWARDED, null);
        }

        @Override
        public void onSkippedVideo() {
            //视频跳过回调
        }
    };

    /**
     * Each call made before the config arrives registers the same callback object; when the config
     * is present and a ready ad is held, the call does nothing.
     */
    @ReactMethod
    public void loadAD() {

        //判断config是否拉取成功，未成功时需要设置监听，等配置下发后再加载
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            //加载广告
            loadRewardAD();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置更新监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    @ReactMethod
    public void showAD() {

        // loadSuccess alone is not enough, because loadRewardAD leaves it unchanged when it starts
        // a new request, so isReady guards against an ad that is still loading.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            // Posted to the main looper because @ReactMethod calls run on the native modules
            // thread, not the UI thread where the ad must be shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    //设置广告状态监听
                    mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                    //在获取到广告后展示
                    mttRewardAd.showRewardAd(getCurrentActivity());

                    //获取广告信息
                    Logger.e(TAG,
                            "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId()
                                    + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId()
                                    + "   preEcpm: " + mttRewardAd.getPreEcpm());
                }
            });
        } else {
            Log.d(TAG, "请先加载广告");
            // JavaScript gets this same event from a failed show as well, so in both cases it can
            // call loadAD and try again.
            sendEvent(mReactContext, EVENT_AD_NOT_READY, null);
        }
    }

    public void loadRewardAD() {

        // Skips a duplicate request while a ready ad is held, so repeated loadAD calls keep the
        // cached ad instead of replacing it.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            Log.e(TAG, "激励视频已缓存");
            return;
        }

        //创建激励广告
        mttRewardAd = new GMRewardAd(getCurrentActivity(), "947783784");
        //创建广告请求参数AdSlot
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                //静音
                .setMuted(true)
                .setVolume(0.0f)
                //仅广点通开户渠道使用。
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setRewardAmount(1)
                .setUseSurfaceView(true)
                .build();
        //请求广告
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            /**
             * 广告加载失败时调用
             *
             * @param adError 加载失败的错误码和错误信息
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {

                // This makes showAD refuse the failed ad and the next loadRewardAD start a new
                // request; JavaScript gets the error event with no code or message.
                loadSuccess = false; //加载失败，需要重新load
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
                sendEvent(mReactContext, EVENT_AD_LOAD_ERROR, null);
            }

            @Override
            public void onRewardVideoAdLoad() {

                // Set before the material is cached, so showAD may already proceed once isReady
                // reports true; the loaded event itself is sent only from onRewardVideoCached.
                loadSuccess = true;

                // The bidding details are only logged, and a null list skips the loop.
                List<GMAdEcpmInfo> reWardMultiBiddings = mttRewardAd.getMultiBiddingEcpm();
                if (reWardMultiBiddings != null) {
                    for (GMAdEcpmInfo ecpmInfo : reWardMultiBiddings) {
                        Log.e(TAG,"多阶+client相关信息 "+ "AdNetworkPlatformId" + ecpmInfo.getAdNetworkPlatformId() + "  " + "AdNetworkRitId:" + ecpmInfo.getAdNetworkRitId() + "  " + "ReqBiddingType:" + ecpmInfo.getReqBiddingType() + "  " + "PreEcpm:" + ecpmInfo.getPreEcpm() + "  LevelTag:" + ecpmInfo.getLevelTag() + "  ErrorMsg:" + ecpmInfo.getErrorMsg());
                    }
                }

                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            /**
             * 广告物料加载完全，如视频素材下载完成，会回调
             */
            @Override
            public void onRewardVideoCached() {

                Log.d(TAG, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                // Sets loadSuccess whether or not onRewardVideoAdLoad ran first; this is the only
                // place JavaScript hears the loaded event, so that event marks fully cached
                // material.
                loadSuccess = true;
                sendEvent(mReactContext, EVENT_AD_LOADED, null);
            }
        });
    }
}
