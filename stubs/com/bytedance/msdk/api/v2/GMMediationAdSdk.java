/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** The config arrives on the main looper after initialize, and goes to every registered callback. */
public class GMMediationAdSdk {
    private static final String TAG = "GMMediationAdSdk";
    private static final Set<GMSettingConfigCallback> sConfigCallbacks = new LinkedHashSet<>();
    private static String sAppId;
    private static boolean sConfigLoaded;

    public static void initialize(Context context, GMAdConfig config) {
        sAppId = config.getAppId();
        Log.i(TAG, "initialised with app id " + sAppId);
        new Handler(Looper.getMainLooper()).post(() -> {
            sConfigLoaded = true;
            Log.i(TAG, "config of app " + sAppId + " loaded");
            for (GMSettingConfigCallback callback : new ArrayList<>(sConfigCallbacks)) {
                callback.configLoad();
            }
            sConfigCallbacks.clear();
        });
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sConfigCallbacks.add(callback);
    }
}
