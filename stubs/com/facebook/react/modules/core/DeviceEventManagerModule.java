/*
 * Stand-in for React Native's DeviceEventManagerModule (see stubs/ in the README): only the JS
 * interface that device events go through.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
