/*
 * Shows a splash ad straight from the Pangle SDK and finishes when it ends or cannot be shown.
 * onCreate creates the loader, works out the screen size in dp and calls loadAD. On a successful
 * load, loadAD binds the interaction listener and puts the ad view into the container. An error, a
 * timeout, or a load that cannot be attached finishes at once, and so do a click, a skip or the
 * end of the countdown. goToMainActivity only finishes this activity.
 */
package com.TalmeBex.Learnabc;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private static ReactApplicationContext mContext;
    private TTAdNative mTTAdNative;
    private RelativeLayout mSplashContainer;
    private TTNativeExpressAd mTTAd;
    //记录splash的宽高
    private int adWidth,adHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mSplashContainer = findViewById(R.id.splash_container);//一般不要给开屏容器设置背景
        // Creates the ad loader bound to this activity; loadAD depends on it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int screenWidthPx = dm.widthPixels;//屏幕宽（像素）
        int screenHeightPx = dm.heightPixels;//屏幕高（像素）
        adWidth = (int) (screenWidthPx/density);
        // Converts pixels to dp and reserves 80 dp in height. For example, 1080x2340 at density 3
        // gives 360 and 780-80 = 700.
        adHeight = (int) (screenHeightPx/density)-80;
        Log.i(TAG,"adWidth "+ adWidth);
        Log.i(TAG,"adHeight "+ adHeight);
        loadAD();
    }


    /**
     * Rounds to the nearest dp by adding 0.5 before truncating. For example, 300 px at density
     * 2.75 is 109.09, which becomes 109.
     */
    public int px2dip(ReactApplicationContext context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    @ReactMethod
    public void loadAD(){
        Log.i(TAG, "开屏广告请求 loadAD");
        // The requested size is twice the dp values, so 360x700 becomes 720x1400, with fallbacks
        // only when a dimension is not positive.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887566017")
                //宽高未知时使用默认值 1080x1920
                .setImageAcceptedSize((adWidth>0 ? adWidth *2 :1080) , (adHeight>0 ? adHeight *2 :1920))
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "开屏广告错误 " + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Log.i(TAG, "开屏广告超时 " );
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.i(TAG, "开屏广告加载成功");
                // The listener is bound before the view is attached, so it is in place from the
                // first moment the ad is visible.
                bindAdListener(ad);
                View view = ad.getSplashView();
                // The view is attached only if the activity is not already finishing, for example
                // after an earlier close.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    // Clears the container so that it holds only this ad view.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    Log.i(TAG, "开屏广告展示失败");
                    goToMainActivity();
                }
            }
        });
    }
    private void bindAdListener(TTSplashAd ad) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked");

                // A click also closes the splash, so the clicked ad's own screen is not left
                // behind it.
                goToMainActivity();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                // The ad's countdown has ended, which closes the splash just like a skip does.
                Log.d(TAG, "onAdTimeOver");
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        finish();
        //activity切换动画,
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void hideSplashScreen() {
    }

}
