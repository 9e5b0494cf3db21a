package com.facebook.react;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The packages React Native's autolinking found among the app's npm dependencies.
 */
public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new SplashScreenReactPackage()));
    }
}
