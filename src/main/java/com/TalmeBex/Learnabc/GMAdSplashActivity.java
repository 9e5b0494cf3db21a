/*
 * Loads one mediated splash ad sized to the screen and closes itself when the ad is over. onCreate
 * measures the display, then loadSplashAd attaches mSplashAdListener and starts the load. The load
 * callback either shows the ad into mSplashContainer or closes at once. After a show, the close
 * comes from the listener's skip, dismiss or show-failure callbacks. goToMainActivity only
 * finishes this activity, so the app returns to whatever screen launched it, and onDestroy
 * releases the ad.
 */
package com.TalmeBex.Learnabc;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.List;

/**
 * Full-screen splash that loads one ad through the GM mediation SDK and finishes itself when the
 * ad ends, fails to load or to show, or times out.
 */
public class GMAdSplashActivity extends Activity {
    private static final String TAG = "GMAdSplashActivity";

    /**
     * Ad host view, looked up in onCreate before any load starts, because showAd renders into it.
     */
    private RelativeLayout mSplashContainer;
    /**
     * Created anew by each loadSplashAd call and read by both callback sets, so they must run
     * after it is assigned.
     */
    private GMSplashAd mTTSplashAd;
    private boolean mHasLoaded;
    //记录splash的宽高
    private int adWidth,adHeight;

    //开屏广告加载超时时间（毫秒）
    private static final int AD_TIME_OUT = 4000;

    /**
     * Only skip, dismiss and a failed show close this screen; the other callbacks just log.
     */
    GMSplashAdListener mSplashAdListener = new GMSplashAdListener () {

        @Override
        public void onAdClicked() {
            Log.d(TAG, "onAdClicked");

        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "onAdShowFail");
            goToMainActivity();
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
            goToMainActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);//一般不要给开屏容器设置背景
        // Without an intent, the method stops before sizing and loading, so no ad is requested.
        if (getIntent() == null ) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        adWidth = dm.widthPixels;
        // Sizes are in pixels: full width, and height minus 80 dp converted by density. For
        // example, 1080x2340 at density 3 gives 1080 by 2340-240 = 2100.
        adHeight = dm.heightPixels-(int) (80*density);


        loadSplashAd();
    }

    /**
     * 加载展示开屏广告时调用
     */
    private void loadSplashAd(){
        //step3:创建开屏广告请求参数AdSlot,具体参数含义参考文档
        mTTSplashAd = new GMSplashAd(this, "887684781"); //此处的codeid请填写正确
        // The listener is attached before loadAd, so the show-phase callbacks are already in place
        // when showAd runs inside the load callback.
        mTTSplashAd.setAdSplashListener(mSplashAdListener);
        // The image size comes from onCreate's pixel values, and the 4000 ms AD_TIME_OUT bounds
        // the wait before onAdLoadTimeout fires.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(adWidth, adHeight)
                .setTimeOut(AD_TIME_OUT)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        // 此处的appid代表穿山甲平台媒体id，placementId代表穿山甲平台广告id
        PangleNetworkRequestInfo pangleNetworkRequestInfo = new PangleNetworkRequestInfo("5216667", "887566017");//此处的appid，广告位placementId请填写正确

        // Load failure and timeout both leave at once. Only success shows the ad, and after that
        // the exit waits for skip, dismiss or a failed show.
        mTTSplashAd.loadAd(adSlot, pangleNetworkRequestInfo, new GMSplashAdLoadCallback (){

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG, adError.message);
                mHasLoaded = true;
                Log.i(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // A failed load never reaches showAd, so the screen is closed here instead of
                // waiting on the listener.
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    // The bidding list can be null, and the loop then logs nothing. Each entry is
                    // only logged and does not affect which ad is shown.
                    List<GMAdEcpmInfo> list = mTTSplashAd.getMultiBiddingEcpm();
                    if (list != null) {
                        for (GMAdEcpmInfo adEcpmInfo : list) {
                            Log.i(TAG,
                                    "多阶+client相关信息"+
                                            " AdNetworkPlatformId"+
                                            adEcpmInfo.getAdNetworkPlatformId()+
                                            "  "+ "AdNetworkRitId:"+
                                            adEcpmInfo.getAdNetworkRitId()+
                                            "  "+ "ReqBiddingType:"+
                                            adEcpmInfo.getReqBiddingType()+
                                            "  "+ "PreEcpm:"+
                                            adEcpmInfo.getPreEcpm()+
                                            "  "+ "LevelTag:"+
                                            adEcpmInfo.getLevelTag()+
                                            "  "+ "ErrorMsg:"+
                                            adEcpmInfo.getErrorMsg());
                        }
                    }
                    // The ad goes into the splash container. From here on, this screen closes only
                    // through mSplashAdListener.
                    mTTSplashAd.showAd(mSplashContainer);
                    Logger.e(TAG,
                            "adNetworkPlatformId: " +
                                    mTTSplashAd.getAdNetworkPlatformId() + //展示广告的adn平台id
                                    "   adNetworkRitId："+
                                    mTTSplashAd.getAdNetworkRitId() + //展示广告的adn广告位id
                                    "   preEcpm: "+
                                    mTTSplashAd.getPreEcpm()
                    );

                    if (mTTSplashAd != null) {
                        Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                    }
                }
                Log.i(TAG, "load splash ad success ");

            }



            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                Log.i(TAG, "开屏广告加载超时.......");
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                // A timeout is treated like a failure: nothing is shown and the screen closes.
                goToMainActivity();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is released with the screen, so it no longer holds this activity and its views.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    /**
     * Called from the load-failure, timeout, show-failure, skip and dismiss paths. It finishes
     * this activity, and the fade pair replaces the default exit animation.
     */
    private void goToMainActivity() {
        finish();
        //activity切换动画,
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
