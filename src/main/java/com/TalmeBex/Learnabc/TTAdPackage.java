/*
 * Registers the five ad modules with React Native so JavaScript can reach them by their getName
 * values, and adds no native view managers.
 */
package com.TalmeBex.Learnabc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class TTAdPackage implements ReactPackage {

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactApplicationContext) {
        // Each module gets the same context; the modules shown here also keep it in a static field
        // set by their constructors.
        return Arrays.<NativeModule>asList(
                new TTAdInterstitialModule(reactApplicationContext),
                new TTAdFullScreenModule(reactApplicationContext),
                new TTAdSplashModule(reactApplicationContext),
                new TTAdNewInterstitialModule(reactApplicationContext),
                new TTAdRewardVideoModule(reactApplicationContext));
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactApplicationContext) {
        return Arrays.asList();
    }
}
