/*
 * Tests the GroMore-backed modules: config loading, the splash activity, rewarded video, the two
 * interstitials, the self-showing interstitial and the banner view manager. The mediation config
 * arrives only after initSdks, whose init posts it to the main looper, so several tests call a
 * module before and after that point. Results are read from JS events and from ShadowLog messages
 * under each tag, in order. Setup pauses Choreographer frames before startApp, so idle() runs
 * exactly one frame delay.
 */
package com.TalmeBex.Learnabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroMoreAdsTest extends AppTestSupport {

    @Before
    public void start() {
        // GMAdBanner lays out on every frame until it leaves the window: frames come only as the clock
        // moves, so idle() ends.
        ShadowChoreographer.setPaused(true);
        startApp();
    }

    /**
     * Keeps the logged messages for one tag in the order they were logged; an unknown tag gives an
     * empty list.
     */
    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loadConfigWaitsForTheConfigWhenMissingAndOnlyLogsWhenPresent() {
        // The first call finds no config and registers for it; initSdks then delivers the config,
        // which logs the second line; the third call finds the config present and logs only that.
        call("GMAdManage", "GMLoadConfig");
        initSdks();
        call("GMAdManage", "GMLoadConfig");
        assertEquals(Arrays.asList("load ad 当前config配置不存在，正在请求config配置....",
                "load ad 在config 回调中加载广告", "load ad 当前config配置存在，直接加载广告"),
                logs(GMAdManageReactModule.TAG));
    }

    private ViewGroup openSplash() {
        call("RNABUDSplash", "showAD");
        return launchStarted(GMAdSplashActivity.class).findViewById(R.id.splash_container);
    }

    @Test
    public void splashShowsInItsContainerAndClosesOnDismiss() {
        initSdks();
        ViewGroup container = openSplash();
        // One load is logged for the splash placement.
        assertEquals(Arrays.asList("load 887684781"), logs("GMBaseAd"));
        assertTrue(logs("GMAdSplashActivity").contains("onAdShow"));
        assertEquals(1, container.getChildCount());
        assertFalse(((GMAdSplashActivity) container.getContext()).isFinishing());
        // 3000 ms passes the splash countdown, after which the activity finishes itself.
        idleFor(3000);
        assertTrue(((GMAdSplashActivity) container.getContext()).isFinishing());
    }

    @Test
    public void splashClosesWhenSkipped() {
        ViewGroup container = openSplash();
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(((GMAdSplashActivity) container.getContext()).isFinishing());
    }

    @Test
    public void rewardedVideoLoadsOnceTheConfigComesThenShowsOnce() {
        // Before the config, loadAD sends nothing to JS; the load goes ahead only once initSdks
        // delivers the config.
        call("RNABUDRewardedVideo", "loadAD");
        assertEquals(Arrays.asList("onAppResume"), events());
        initSdks();
        call("RNABUDRewardedVideo", "showAD");
        // The first show opens, rewards and closes the ad; this second show finds no ad left and
        // sends rewardedVideoAdNotReady.
        call("RNABUDRewardedVideo", "showAD");
        assertEquals(Arrays.asList("onAppResume", "rewardedVideoAdLoaded", "rewardedVideoAdOpened",
                "rewardedVideoAdRewarded", "rewardedVideoAdClosed", "rewardedVideoAdNotReady"), events());
    }

    @Test
    public void withNoCurrentActivityLoadsFailAndTheSplashDoesNotOpen() {
        initSdks();
        // With no current activity, loads report failure events, shows report not-ready, and the
        // splash never asks for an activity.
        react.setCurrentActivity(null);
        call("RNABUDRewardedVideo", "loadAD");
        call("RNABUInterstitialProAd", "loadAD");
        call("RNABUDRewardedVideo", "showAD");
        call("RNABUInterstitialProAd", "showAD");
        call("RNABUDSplash", "showAD");
        assertEquals(Arrays.asList("onAppResume", "rewardedVideoAdFailedToLoad", "interstitialProAdLoadError",
                "rewardedVideoAdNotReady", "interstitialProAdNotLoad"), events());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void interstitialProLoadsThenShowsOnce() {
        initSdks();
        // Shown before any load, so interstitialProAdNotLoad is sent.
        call("RNABUInterstitialProAd", "showAD");
        call("RNABUInterstitialProAd", "loadAD");
        call("RNABUInterstitialProAd", "showAD");
        call("RNABUInterstitialProAd", "showAD");
        // Three shows still produce only one load.
        assertEquals(Arrays.asList("load 102345918"), logs("GMBaseAd"));
        assertEquals(Arrays.asList("onAppResume", "interstitialProAdNotLoad", "interstitialProAdLoaded",
                "interstitialProAdOpened", "interstitialProAdClosed", "interstitialProAdNotLoad"), events());
    }

    @Test
    public void interstitialLoadsThenShowsOnce() {
        initSdks();
        call("RNABUInterstitialAd", "showAD");
        call("RNABUInterstitialAd", "loadAD");
        call("RNABUInterstitialAd", "showAD");
        call("RNABUInterstitialAd", "showAD");
        assertEquals(Arrays.asList("load 947446924"), logs("GMBaseAd"));
        // Unlike the pro variant, this module sends no loaded event; the shows alone give NotLoad,
        // Opened and Closed, then NotLoad.
        assertEquals(Arrays.asList("onAppResume", "interstitialAdNotLoad", "interstitialAdOpened",
                "interstitialAdClosed", "interstitialAdNotLoad"), events());
    }

    @Test
    public void interstitialProSplashShowsByItselfOnceCachedAndOnlyLogsWhenNotReady() {
        // The show and load come before the config; once initSdks delivers it, the ad loads and
        // shows itself when cached. It only logs, so JS gets nothing beyond onAppResume.
        call("RNABUInterstitialProSplashAd", "showAD");
        call("RNABUInterstitialProSplashAd", "loadAD");
        initSdks();
        assertEquals(Arrays.asList("load 947783787"), logs("GMBaseAd"));
        assertTrue(logs("GMAdInterstitialProSplashModule").containsAll(Arrays.asList(
                "interstitialProAdNotLoad", "onInterstitialFullCached", "onInterstitialFullShow")));
        assertEquals(Arrays.asList("onAppResume"), events());
    }

    private RNGMAdBannerManager bannerManager() {
        // Registered under the JS component name, which is the key of the view-manager map.
        return (RNGMAdBannerManager) react.getViewManagers().get("RNABUADBannerView");
    }

    /** Rendered by JS as view 7; the loadBanner command goes by its id in getCommandsMap. */
    private GMAdBanner renderBanner(String adSlotID) {
        RNGMAdBannerManager manager = bannerManager();
        // View tag 7 is the suffix of the banner's events, as in onAdRender@7.
        GMAdBanner banner = manager.createView(7, new ThemedReactContext((ReactApplicationContext) react, main.get()));
        manager.setAdSlotID(banner, adSlotID);
        manager.setAdWidth(banner, 300);
        manager.setAdHeight(banner, 50);
        loadBanner(banner);
        return banner;
    }

    private void loadBanner(GMAdBanner banner) {
        // The command id is looked up the way JS sends it, and the command takes no arguments.
        bannerManager().receiveCommand(banner, bannerManager().getCommandsMap().get("loadBanner"), null);
        idle();
    }

    @Test
    public void bannerLoadsAtItsSizeAsTheViewsChildAndRenders() {
        initSdks();
        GMAdBanner banner = renderBanner("945811882");
        assertEquals(1, banner.getChildCount());
        // The ad view's layout params come from the width and height props, 300 by 50.
        assertEquals(300, banner.getChildAt(0).getLayoutParams().width);
        assertEquals(50, banner.getChildAt(0).getLayoutParams().height);
        assertEquals(Arrays.asList("onAppResume", "onAdRender@7"), events());
    }

    @Test
    public void bannerWaitsForTheConfigKeepsOneChildAndSendsItsClose() {
        GMAdBanner banner = renderBanner("945811882");
        // Without the config the banner gets no child; loading again after initSdks renders it.
        assertEquals(0, banner.getChildCount());
        initSdks();
        loadBanner(banner);
        // Two renders reach JS, yet the banner still holds one child.
        assertEquals(1, banner.getChildCount());
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAppResume", "onAdRender@7", "onAdRender@7", "onUserCloseAd@7"), events());
    }

    @Test
    public void bannerLaysOutOnlyWhileOnTheScreenAndReleasesItsAdWhenDropped() {
        initSdks();
        GMAdBanner banner = renderBanner("945811882");
        ViewGroup content = main.get().findViewById(android.R.id.content);
        content.addView(banner);
        // Adding and removing the banner leaves it detached, so the frame below lays out nothing
        // and the child's width stays 0.
        content.removeView(banner);
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        idle();
        assertEquals(0, banner.getChildAt(0).getWidth());
        // Back in the window, the child is laid out to the banner's measured width after two
        // frames.
        content.addView(banner);
        // The window measures the banner after this frame's manual layout; the next frame follows it.
        idle();
        idle();
        assertEquals(banner.getMeasuredWidth(), banner.getChildAt(0).getWidth());
        // Dropping the view destroys its ad; the log names the slot id.
        bannerManager().onDropViewInstance(banner);
        assertEquals(Arrays.asList("destroy 945811882"), logs("GMBannerAd"));
    }

    @Test
    public void bannerWithoutAdSlotIdLoadsNothing() {
        initSdks();
        // With a null slot id, no ad view is added and no render event reaches JS.
        GMAdBanner banner = renderBanner(null);
        assertEquals(0, banner.getChildCount());
        assertEquals(Arrays.asList("onAppResume"), events());
    }
}
