/*
 * Stand-in for React Native's ReactApplication (see stubs/ in the README).
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
