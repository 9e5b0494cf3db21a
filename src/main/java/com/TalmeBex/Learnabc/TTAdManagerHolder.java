package com.TalmeBex.Learnabc;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the open ad SDK (Pangle) and hands out its ad manager.
 */
public class TTAdManagerHolder {

    /** The Pangle app id, the one GMAdSplashActivity names for its fallback. */
    public static final String APP_ID = "5216667";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }
}
