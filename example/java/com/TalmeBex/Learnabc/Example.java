/*
 * Starts the app under Robolectric and then acts as the JS side would, calling native modules by
 * their JS names through call(), which idles the main looper after each call so the work the
 * module posts there runs. It prints the registered modules and view managers and drives the
 * Pangle ad modules. It then opens both splash activities through showSplash and lists every call
 * that reached JS, in order. initTTAdSdk runs first, since a splash opened before it closes at
 * once with no ad, as PangleAdsTest shows.
 */
package com.TalmeBex.Learnabc;

import android.app.Activity;

import com.facebook.react.bridge.JavaScriptSide;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: Robolectric creates MainApplication from the manifest and launches
 * MainActivity; then this plays the JS side only, calling modules by their JS names, and prints
 * what reached JS and which activities opened.
 */
public class Example extends AppTestSupport {

    @Test
    public void run() {
        startApp();
        // The running application is TestMainApplication, which extends MainApplication, so its
        // superclass name is printed.
        print("app started: " + main.get().getApplication().getClass().getSuperclass().getSimpleName()
                + " launched " + main.get().getClass().getSimpleName() + ", splash dialog showing: "
                + ShadowDialog.getLatestDialog().isShowing());
        print("native modules JS can call: " + react.getNativeModules().keySet());
        print("native views JS can render: " + react.getViewManagers().keySet());

        print("JS: TTAdSplash.initTTAdSdk()");
        call("TTAdSplash", "initTTAdSdk");
        print("JS: RNABUDRewardedVideo.loadAD(), then showAD()");
        call("RNABUDRewardedVideo", "loadAD");
        call("RNABUDRewardedVideo", "showAD");
        print("JS: TTAdFullScreen.initModule(), loadAD(), showAD()");
        call("TTAdFullScreen", "initModule");
        call("TTAdFullScreen", "loadAD");
        call("TTAdFullScreen", "showAD");

        showSplash("TTAdSplash", "showSplashAd", SplashActivity.class);
        showSplash("RNABUDSplash", "showAD", GMAdSplashActivity.class);

        print("What reached JS, in order:");
        for (JavaScriptSide.Call call : react.getJavaScriptSide().getCalls()) {
            print("  " + call);
        }
    }

    /**
     * Each splash needs MainActivity to have asked for it; launchStarted fails unless the next
     * started intent names this exact class.
     */
    private void showSplash(String module, String method, Class<? extends Activity> type) {
        print("JS: " + module + "." + method + "()");
        call(module, method);
        Activity splash = launchStarted(type);
        print("activity opened: " + type.getSimpleName());
        // 5000 ms is past the 3000 ms after which the splash tests see the activity finish, so
        // isFinishing is expected to be true.
        idleFor(5000);
        print(type.getSimpleName() + " finished after its countdown: " + splash.isFinishing());
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
