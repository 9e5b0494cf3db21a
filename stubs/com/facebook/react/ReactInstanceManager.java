/*
 * Stand-in for React Native's ReactInstanceManager (see stubs/ in the README). It creates the
 * react context once, with every package's native modules and view managers, as React Native does;
 * no JS bundle runs: the JS side is JavaScriptSide, which records what reaches it.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final String mJSMainModuleName;
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsMainModuleName) {
        mApplication = application;
        mPackages = packages;
        mJSMainModuleName = jsMainModuleName;
    }

    /** Creates the react context on the first call, then makes the activity current. */
    public void onHostResume(Activity activity) {
        if (mCurrentReactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(mApplication);
            Log.i(TAG, "loading JS bundle of module " + mJSMainModuleName);
            for (ReactPackage reactPackage : mPackages) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    context.registerNativeModule(module);
                }
                for (ViewManager manager : reactPackage.createViewManagers(context)) {
                    context.registerViewManager(manager);
                }
            }
            mCurrentReactContext = context;
        }
        mCurrentReactContext.setCurrentActivity(activity);
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
