package com.TalmeBex.Learnabc;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class GMAdSplashModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext mContext;

    public  GMAdSplashModule(ReactApplicationContext context) {
        super(context);
        this.mContext = context;
    }

    @ReactMethod
    public void showAD(){
        Activity currentActivity = getCurrentActivity();
        // With no activity attached (app in the background, bridge still starting) nothing opens.
        if (currentActivity == null) {
            return;
        }
        // The application context only builds the Intent. The start goes through the current
        // activity, so no new-task flag is needed.
        Intent intent = new Intent(mContext, GMAdSplashActivity.class);
        currentActivity.startActivity(intent);
        // 0,0 turns off the transition so the splash appears at once.
        currentActivity.overridePendingTransition(0,0);
    }
    
    @Override
    public String getName() {
        // Return the name of this module. This will be the name used to `require()` this module
        return "RNABUDSplash";
    }

}
