/*
 * Stand-in for React Native's RCTEventEmitter (see stubs/ in the README): the JS interface that
 * view events go through, addressed by the view's id.
 */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
