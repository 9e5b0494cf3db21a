/*
 * A React Native view that shows one mediation banner ad and tells JS about it through events on
 * this view. JS first sets the slot id, width and height, then calls loadBanner. If the SDK config
 * is not ready yet, loadBanner registers a callback that loads later. loadBannerAd destroys any
 * previous ad, loads a new one, and on success puts the SDK's banner view in as the only child and
 * emits "onAdRender". A frame loop, started in the constructor and paused while detached, lays out
 * that child, because React Native will not. The close button emits "onUserCloseAd".
 */
package com.TalmeBex.Learnabc;

import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.List;

class GMAdBanner extends ReactViewGroup {

    /**
     * Static, so it is shared by all banner instances, and each constructor overwrites it;
     * loadBannerAd takes the current Activity from whichever context was stored last.
     */
    private static ThemedReactContext mReactContext;

    private static final String TAG = GMAdBanner.class.getSimpleName();
    //穿山甲Banner广告对象
    private GMBannerAd mTTBannerViewAd;

    /**
     * Width, height and slot id are only stored by the setters and read when loadBannerAd runs, so
     * they must be set before loading; width and height stay 0 if never set.
     */
    private int adWidth ;
    private int adHeight;
    private String adSlotID;
    /**
     * Kept as a field so that onAttachedToWindow and onDetachedFromWindow can remove exactly this
     * callback instance.
     */
    private Choreographer.FrameCallback mLayoutCallback;


    //config 配置完成后 回调
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        // Runs once the SDK reports its config is loaded, and loads with the size and slot id
        // stored at that moment.
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };


    /**
     * Posts a frame callback that re-posts itself, so children are measured and laid out on every
     * frame until this view leaves the window, and again once it is back. React Native lays out
     * only the children it manages, so the banner view added in onAdLoaded would otherwise get no
     * size.
     */
    void setupLayoutHack() {
        mLayoutCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // Lays out the children first, then fires global-layout listeners so anything
                // observing the tree sees the new sizes.
                manuallyLayoutChildren();
                getViewTreeObserver().dispatchOnGlobalLayout();
                // A Choreographer callback fires only once per post, so re-posting here is what
                // keeps the loop running each frame.
                Choreographer.getInstance().postFrameCallback(this);
            }
        };
        // Posted before the view is attached; onAttachedToWindow removes and re-posts it, so the
        // loop never runs twice.
        Choreographer.getInstance().postFrameCallback(mLayoutCallback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first, so the loop runs once however often the view comes back.
        Choreographer.getInstance().removeFrameCallback(mLayoutCallback);
        Choreographer.getInstance().postFrameCallback(mLayoutCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached the loop stops, and no layout work is done for a view that is off screen.
        Choreographer.getInstance().removeFrameCallback(mLayoutCallback);
    }

    void manuallyLayoutChildren() {
        // DO NOT REMOVE OR USE requestLayout(); IF YOU THINK YOU DO, MAKE SURE CONTENT GETS LAID OUT PROPERLY
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is forced to exactly this view's measured size, e.g. a 320x50 container
            // makes the banner 320x50, placed at (0,0) on the next line.
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }



    public GMAdBanner(ThemedReactContext context) {
        super(context);
        mReactContext = context;
        // The layout loop starts at construction, before any ad exists; with no children each
        // frame does no layout work.
        setupLayoutHack();
    }

    public void setAdSlotID(String adSlotID) {
        this.adSlotID = adSlotID;
    }

    public void setAdHeight(int height) {
        this.adHeight = height;
    }

    public void setAdWidth(int width) {
        this.adWidth = width;
    }


    public void loadBanner(){
        // Branches on whether the SDK config is present: load now, or wait for
        // mSettingConfigCallback to call loadBannerAd.
        if(GMMediationAdSdk.configLoadSuccess()) {
            //当前config配置存在，直接加载广告
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        }else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config 监听
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载Banner广告
     */
    public void loadBannerAd() {
        Log.i(TAG ,"banner size"  + adHeight + "- " + adWidth);
        // With no slot id the call returns early and leaves any previously loaded ad and its view
        // in place.
        if(adSlotID == null){
            Log.i(TAG, "----缺少adSlotID");
            return;
        }

        //如果不是第一次加载广告，mTTBannerViewAd非空，则先销毁广告，再重新创建对象，进行广告加载
        if (mTTBannerViewAd != null) {
            // Releases the old ad before the field is overwritten, and removes its view from the
            // container.
            mTTBannerViewAd.destroy();
            this.removeAllViews();
        }

        // The ad is bound to the Activity that is current at load time, taken from the shared
        // static context.
        mTTBannerViewAd = new GMBannerAd(mReactContext.getCurrentActivity(), adSlotID);
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);

        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6) //banner类型
                .setImageAdSize(adWidth,adHeight) //传入广告的宽高
                .setAllowShowCloseBtn(true)
                .build();
        // The SDK calls back into this view; the callbacks use mTTBannerViewAd, which the next
        // loadBannerAd call may already have replaced.
        mTTBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {


            @Override
            public void onAdLoaded() {
                // "onAdRender" is sent before the banner view is added, so JS gets the event while
                // the container is still empty.
                sendEvent("onAdRender",null);
                List<GMAdEcpmInfo> banners = mTTBannerViewAd.getMultiBiddingEcpm();

                // The bidding info list may be null, and then the per-network logging is skipped.
                if(banners != null) {
                    for (GMAdEcpmInfo banner : banners) {
                        Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + banner.getAdNetworkPlatformId() + "  AdNetworkRitId:" + banner.getAdNetworkRitId() +
                                "  ReqBiddingType:" + banner.getReqBiddingType() + "  PreEcpm:" + banner.getPreEcpm() + "  LevelTag:" + banner.getLevelTag() + "  ErrorMsg:" + banner.getErrorMsg() );
                    }
                }

                // Clears the container so that only the new banner view is shown; if getBannerView
                // returns null, the container stays empty.
                removeAllViews();
                if (mTTBannerViewAd != null) {
                    View view = mTTBannerViewAd.getBannerView();
                    if (view != null) {
                        addView(view);
                    }
                    Logger.e(TAG, "adNetworkPlatformId: " + mTTBannerViewAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTBannerViewAd.getAdNetworkRitId() + "   preEcpm: " + mTTBannerViewAd.getPreEcpm());
                }
                Log.i(TAG, "banner load success ");
                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                // On failure the container is emptied, so no view from an earlier ad stays on
                // screen.
                removeAllViews();
                if (mTTBannerViewAd != null) {
                    Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                }

            }
        });

    }

    //Banner广告状态回调
    GMBannerAdListener ttAdBannerListener = new GMBannerAdListener() {

        @Override
        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            //表示广告即将离开当前应用到另一个app,(如弹出系统的下载提示框)
            Log.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            // 在广告被用户点击关闭时回调，告知宿主app，广告要被干掉了
            Log.d(TAG, "onAdClosed");
            // Only the close action is passed to JS; opens, clicks and shows are only logged.
            sendEvent("onUserCloseAd",null);
        }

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
        }
    };

    /**
     * Called when React Native drops this view: the banner ad is released with it.
     */
    void destroyAd() {
        // Does nothing when no ad has been loaded.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
    }

    private void sendEvent(String eventName, WritableMap params) {
        // The event is addressed to this view's React tag, so it reaches only this instance's JS
        // event props; callers pass null params.
        int id = getId();
        ((ReactContext) getContext())
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(id,eventName, params);
    }
}
