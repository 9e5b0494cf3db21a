package com.TalmeBex.Learnabc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/** Starts the app as Android does and plays the JS side: modules called by their JS names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ActivityController<MainActivity> main;
    protected ReactContext react;

    protected void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        react = ((MainApplication) main.get().getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    /** A call from JS; what the module posts to the main thread then runs. */
    protected void call(String module, String method) {
        react.callNativeMethod(module, method);
        idle();
    }

    protected void initSdks() {
        call("TTAdSplash", "initTTAdSdk");
    }

    protected List<String> events() {
        return react.getJavaScriptSide().getEvents();
    }

    /** Runs what is due within one frame, the frame included (views lay out only on frames). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the activity MainActivity asked for, as Android would, and lets it load. */
    protected <T extends Activity> T launchStarted(Class<T> type) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
