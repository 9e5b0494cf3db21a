/*
 * Stand-in for the Pangle ad SDK (see stubs/ in the README): an ad service that cannot be had
 * here. Only the members the app calls; ads arrive on the main looper, as the SDK sends them.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
