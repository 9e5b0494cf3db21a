package com.TalmeBex.Learnabc;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Field;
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
        try {
            set(TTAdSdk.class, "sConfig", null);
            set(GMMediationAdSdk.class, "sConfigLoaded", false);
            Field callbacks = GMMediationAdSdk.class.getDeclaredField("sConfigCallbacks");
            callbacks.setAccessible(true);
            ((Collection<?>) callbacks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
