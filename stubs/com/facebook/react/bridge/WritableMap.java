/*
 * Stand-in for React Native's WritableMap (see stubs/ in the README): the app only passes null.
 */
package com.facebook.react.bridge;

public interface WritableMap {
}
