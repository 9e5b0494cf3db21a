/*
 * Registers the app's ad modules and banner view manager with React Native. createNativeModules
 * builds one instance of each of the six native modules for the given ReactApplicationContext.
 * createViewManagers supplies RNGMAdBannerManager so JavaScript can render banners.
 */
package com.TalmeBex.Learnabc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class GMAdManageReactPackage implements ReactPackage  {

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {

        // GMAdManageReactModule, GMAdRewardedVideoModule and GMAdInterstitialProSplashModule keep
        // this context in static fields, so building modules for a new context replaces it for all
        // their instances.
        return Arrays.<NativeModule>asList(new GMAdManageReactModule(reactContext),
                new GMAdSplashModule(reactContext),
                new GMAdRewardedVideoModule(reactContext),
                new GMAdInterstitialFullModule(reactContext),
                new GMAdInterstitialModule(reactContext),
                new GMAdInterstitialProSplashModule(reactContext)
        );
    }

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {

        return Arrays.<ViewManager>asList(
                new RNGMAdBannerManager()
        );
    }
}
