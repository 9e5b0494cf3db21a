/*
 * Stand-in for the GroMore mediation SDK (see stubs/ in the README): an ad service that cannot
 * be had here. Only the members the app calls; it answers on the main looper, as the SDK does.
 */
package com.bytedance.msdk.api;

/** One network's entry in a load's bidding: the stand-in serves every ad from Pangle at its ad unit. */
public class GMAdEcpmInfo {
    public static final int PLATFORM_PANGLE = 1;

    private final String mAdNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        mAdNetworkRitId = adNetworkRitId;
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_PANGLE;
    }

    public String getAdNetworkRitId() {
        return mAdNetworkRitId;
    }

    /** 0: a waterfall entry, not a bid. */
    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getLevelTag() {
        return "1";
    }

    public String getErrorMsg() {
        return "";
    }
}
