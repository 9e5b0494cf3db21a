/*
 * Checks app start, the set of JS-callable modules and views, and the front and back events, all
 * through the React context that startApp takes from MainApplication's host. The front and back
 * test drives two activities by hand so that the started-activity count crosses zero at known
 * points. One test runs without startApp to show that these events do nothing while no React
 * context exists.
 */
package com.TalmeBex.Learnabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class AppTest extends AppTestSupport {

    @Test
    public void startShowsSplashAndRegistersEveryModuleAndTheBanner() {
        startApp();
        assertTrue(SoLoader.isInitialized());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first call to reach JS starts the app component, so setting up MainActivity also
        // started React.
        assertEquals("AppRegistry.runApplication(KnowledgePaper, null)",
                react.getJavaScriptSide().getCalls().get(0).toString());
        List<String> names = Arrays.asList("SplashScreen", "TTAdSplash", "TTAdFullScreen",
                "TTAdInterstitial", "TTAdNewInterstitial", "TTAdRewardVideo", "GMAdManage",
                "RNABUDSplash", "RNABUDRewardedVideo", "RNABUInterstitialProAd",
                "RNABUInterstitialAd", "RNABUInterstitialProSplashAd");
        // The size check together with containsAll makes the registered set exactly these twelve
        // names, no more.
        assertEquals(names.size(), react.getNativeModules().size());
        assertTrue(react.getNativeModules().keySet().containsAll(names));
        assertEquals(Arrays.asList("RNABUADBannerView"), Arrays.asList(react.getViewManagers().keySet().toArray()));
    }

    @Test
    public void frontAndBackReachJs() {
        startApp();
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is still started, so the count only drops to 1 and JS still has just the
        // onAppResume from start.
        main.pause().stop();
        assertEquals(Arrays.asList("onAppResume"), events());
        // The splash stopping takes the count to 0, which sends onAppBackground; main starting
        // takes it back to 1, which sends onAppResume.
        splash.pause().stop();
        main.start();
        assertEquals(Arrays.asList("onAppResume", "onAppBackground", "onAppResume"), events());
    }

    @Test
    public void frontAndBackBeforeTheReactContextSendNothing() {
        // Activities start and stop before any React context exists; the test passes if this does
        // not throw and the context stays null.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        assertNull(((MainApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext());
    }

    @Test
    public void hideDismissesTheSplash() {
        startApp();
        Dialog splash = ShadowDialog.getLatestDialog();
        call("SplashScreen", "hide");
        assertFalse(splash.isShowing());
    }
}
