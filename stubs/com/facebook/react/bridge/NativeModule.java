/*
 * Stand-in for React Native's NativeModule (see stubs/ in the README).
 */
package com.facebook.react.bridge;

public interface NativeModule {
    /** The name JS finds the module by. */
    String getName();
}
