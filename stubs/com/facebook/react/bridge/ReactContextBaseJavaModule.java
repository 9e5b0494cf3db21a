/*
 * Stand-in for React Native's ReactContextBaseJavaModule (see stubs/ in the README).
 */
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
