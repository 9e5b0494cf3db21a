package com.TalmeBex.Learnabc;

import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Collection;

/**
 * Robolectric runs this in place of MainApplication. It sets what Android always sets and
 * Robolectric leaves out (the native library folder SoLoader reads), and clears the ad SDK
 * stand-ins' static state, as a new app process would find it, before the real onCreate.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir + "/lib";
        setStaticField(TTAdSdk.class, "sConfig", null);
        setStaticField(GMMediationAdSdk.class, "sConfigLoaded", false);
        ((Collection<?>) getStaticField(GMMediationAdSdk.class, "sConfigCallbacks")).clear();
        super.onCreate();
    }
}
