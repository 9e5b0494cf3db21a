/*
 * Tests the Pangle-backed modules: SDK init, the splash activity, permission requests, full-screen
 * video, both interstitials and rewarded video. Each test starts the app, and most call initSdks
 * before using ads. Some tests show what happens before init, or when the React context has no
 * current activity. Some use callNativeMethod without idling, so that two calls are queued before
 * either's main-thread work runs.
 */
package com.TalmeBex.Learnabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class PangleAdsTest extends AppTestSupport {

    @Before
    public void start() {
        startApp();
    }

    @Test
    public void initSetsUpBothSdksAndGroMoresConfigArrives() {
        // Without idle the posted init has not run yet, so isInitSuccess is still false; idle runs
        // it, which also brings GroMore's config.
        react.callNativeMethod("TTAdSplash", "initTTAdSdk");
        assertFalse(TTAdSdk.isInitSuccess());
        idle();
        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        // Both SDKs log the same app id, TTAdManagerHolder.APP_ID.
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").get(0).msg.endsWith(TTAdManagerHolder.APP_ID));
        assertTrue(ShadowLog.getLogsForTag("GMMediationAdSdk").get(0).msg.endsWith(TTAdManagerHolder.APP_ID));
    }

    private ViewGroup openSplash() {
        call("TTAdSplash", "showSplashAd");
        return launchStarted(SplashActivity.class).findViewById(R.id.splash_container);
    }

    @Test
    public void splashShowsInItsContainerAndClosesWhenTimeIsOver() {
        initSdks();
        ViewGroup container = openSplash();
        // The splash logs one load request with its placement id.
        assertEquals("load 887566017", ShadowLog.getLogsForTag("TTAdNative").get(0).msg);
        assertEquals(1, container.getChildCount());
        assertFalse(((SplashActivity) container.getContext()).isFinishing());
        // After 3000 ms the countdown ends and the activity finishes.
        idleFor(3000);
        assertTrue(((SplashActivity) container.getContext()).isFinishing());
    }

    @Test
    public void splashClosesAtOnceBeforeInitAndWhenSkipped() {
        // Before init the splash load fails: the container stays empty and the activity finishes
        // at once.
        ViewGroup failed = openSplash();
        assertEquals(0, failed.getChildCount());
        assertTrue(((SplashActivity) failed.getContext()).isFinishing());

        initSdks();
        ViewGroup skipped = openSplash();
        ((ViewGroup) skipped.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(((SplashActivity) skipped.getContext()).isFinishing());
    }

    @Test
    public void withNoCurrentActivityTheSplashDoesNotOpenAndNothingIsAsked() {
        // With no current activity, no splash is started and neither permission method asks for
        // anything.
        react.setCurrentActivity(null);
        call("TTAdSplash", "showSplashAd");
        call("TTAdSplash", "checkAndRequestPermission");
        call("TTAdSplash", "checkAndRequestPermission2");
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void requestPermissionIfNecessaryHandsOnToTheSdk() {
        // This method does not ask the activity itself; it passes the request to the SDK, which
        // logs the READ_PHONE_STATE permission.
        call("TTAdSplash", "requestPermissionIfNecessary");
        assertTrue(ShadowLog.getLogsForTag("TTAdManager").get(0).msg.contains(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void checkAndRequestPermissionsAskTheCurrentActivityWithCode1024() {
        ShadowActivity activity = shadowOf(main.get());
        // Each method asks for one permission, and both use request code 1024.
        call("TTAdSplash", "checkAndRequestPermission");
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(activity.getLastRequestedPermission().requestedPermissions));
        assertEquals(1024, activity.getLastRequestedPermission().requestCode);
        call("TTAdSplash", "checkAndRequestPermission2");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(activity.getLastRequestedPermission().requestedPermissions));
        assertEquals(1024, activity.getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() {
        // Once both permissions are granted, neither method sends a request.
        shadowOf(main.get().getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        call("TTAdSplash", "checkAndRequestPermission");
        call("TTAdSplash", "checkAndRequestPermission2");
        assertNull(shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void fullScreenLoadsThenShowsOnceAndCloses() {
        initSdks();
        call("TTAdFullScreen", "initModule");
        call("TTAdFullScreen", "loadAD");
        // Twice from JS before the first show runs on the main thread.
        react.callNativeMethod("TTAdFullScreen", "showAD");
        call("TTAdFullScreen", "showAD");
        // The load sends StartLoad and Loaded; of the two queued shows only one shows the ad,
        // which then closes; the other sends nothing.
        assertEquals(Arrays.asList("onAppResume", "BUAdFullScreenAdStartLoad", "BUAdFullScreenAdLoaded",
                "BUAdFullScreenAdClose"), events());
    }

    @Test
    public void fullScreenLoadBeforeInitErrorsAndShowsNothing() {
        call("TTAdFullScreen", "initModule");
        // Loading before init sends StartLoad then Error, and neither show sends anything.
        call("TTAdFullScreen", "showAD");
        call("TTAdFullScreen", "loadAD");
        call("TTAdFullScreen", "showAD");
        assertEquals(Arrays.asList("onAppResume", "BUAdFullScreenAdStartLoad", "BUAdFullScreenAdError"), events());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    public void interstitialAtNinetyPercentOfTheWidthIsRenderedAndOpens() {
        initSdks();
        call("TTAdInterstitial", "initModule");
        call("TTAdInterstitial", "loadAD");
        // loadAD alone ends in TTADInterstitialAdOpened, so this interstitial opens once it is
        // rendered, with no showAD.
        assertEquals(Arrays.asList("onAppResume", "TTADInterstitialAdOpened"), events());
        assertEquals("express size 360.0x0.0", ShadowLog.getLogsForTag("TTAdNative").get(0).msg);
    }

    @Test
    public void newInterstitialShowsOnceThenIsNotLoaded() {
        initSdks();
        call("TTAdNewInterstitial", "initModule");
        // Shown before the load, so TTADInterstitialAdNotLoad is sent; of the two shows after the
        // load, the events show one more NotLoad and a single open.
        call("TTAdNewInterstitial", "showAD");
        call("TTAdNewInterstitial", "loadAD");
        react.callNativeMethod("TTAdNewInterstitial", "showAD");
        call("TTAdNewInterstitial", "showAD");
        assertEquals(Arrays.asList("onAppResume", "TTADInterstitialAdNotLoad", "TTADInterstitialAdNotLoad",
                "TTADInterstitialAdOpened"), events());
    }

    @Test
    public void rewardVideoShowsOnceAndRewards() {
        initSdks();
        call("TTAdRewardVideo", "initModule");
        // The show before the load sends nothing; after the load, the two shows give one reward
        // event, spelled BUAdrewardedVideoAdRewarded as sent.
        call("TTAdRewardVideo", "showAD");
        call("TTAdRewardVideo", "loadAD");
        react.callNativeMethod("TTAdRewardVideo", "showAD");
        call("TTAdRewardVideo", "showAD");
        assertEquals(Arrays.asList("onAppResume", "BUAdRewardedVideoAdLoaded", "BUAdrewardedVideoAdRewarded"),
                events());
    }
}
