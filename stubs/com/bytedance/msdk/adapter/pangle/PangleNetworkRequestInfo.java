/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.adapter.pangle;

/** The Pangle app and placement that a splash falls back to while the mediation config is missing. */
public class PangleNetworkRequestInfo {
    private final String mAppId;
    private final String mRitId;

    public PangleNetworkRequestInfo(String appId, String ritId) {
        mAppId = appId;
        mRitId = ritId;
    }

    @Override
    public String toString() {
        return "Pangle " + mAppId + "/" + mRitId;
    }
}
