package com.TalmeBex.Learnabc;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Sets up the GroMore mediation SDK; its config arrives afterwards, see GMAdManageReactModule.
 */
public class GMAdManagerHolder {

    public static void init(Context context) {
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(TTAdManagerHolder.APP_ID)
                .setAppName(context.getString(R.string.app_name))
                .build());
    }
}
