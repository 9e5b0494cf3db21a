/*
 * Gives JavaScript entry points for the splash screen, for starting the two manager holders and
 * for runtime permission prompts. showSplashAd opens SplashActivity over the current activity, and
 * initTTAdSdk initialises both holders on the main thread. The permission methods ask for
 * phone-state or fine-location access when it is missing. There is no state besides the shared
 * context.
 */
package com.TalmeBex.Learnabc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.ArrayList;
import java.util.List;

public class TTAdSplashModule extends ReactContextBaseJavaModule {

    /**
     * Static and set by each constructor; every method reads the context from here.
     */
    private static ReactApplicationContext mContext;

    public TTAdSplashModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @ReactMethod
    public void showSplashAd() {
        Activity curActivity = getCurrentActivity();
        // Needs a current activity: with none attached nothing opens.
        if (curActivity == null) {
            return;
        }
        // The intent is built from the application context but launched from the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(mContext, SplashActivity.class);
        // The zero transition makes the splash appear with no animation.
        curActivity.startActivity(intent);
        curActivity.overridePendingTransition(0, 0);
    }

    @ReactMethod
    public void requestPermissionIfNecessary() {
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    @ReactMethod
    public void initTTAdSdk() {
        // The init runs later on the main thread, TTAdManagerHolder before GMAdManagerHolder; the
        // JavaScript call returns without waiting for it to finish.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TTAdManagerHolder.init(mContext);
                GMAdManagerHolder.init(mContext);
            }
        });
    }



    @ReactMethod
    private void checkAndRequestPermission() {
        // Below Android 6.0, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only one permission is checked, so the list holds zero or one entry; if the permission
        // is already granted, no prompt appears.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() != 0 && getCurrentActivity() != null) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The result goes to the current activity's onRequestPermissionsResult, not to this
            // module; with no current activity nothing is asked. Both permission methods use
            // request code 1024.
            ActivityCompat.requestPermissions(getCurrentActivity(), requestPermissions, 1024);
        }
    }

    /**
     * Same flow as checkAndRequestPermission, but for ACCESS_FINE_LOCATION instead of
     * READ_PHONE_STATE.
     */
    @ReactMethod
    private void checkAndRequestPermission2() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() != 0 && getCurrentActivity() != null) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            ActivityCompat.requestPermissions(getCurrentActivity(), requestPermissions, 1024);
        }
    }

    @Override
    public String getName() {
        return "TTAdSplash";
    }

}
