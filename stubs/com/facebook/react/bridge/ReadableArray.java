/*
 * Stand-in for React Native's ReadableArray (see stubs/ in the README): the app never reads it.
 */
package com.facebook.react.bridge;

public interface ReadableArray {
}
