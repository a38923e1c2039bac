// Stand-in for the ad quality SDK's mediation network codes.
package com.valnezo.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    UNKNOWN(-1), ADMOB(0), DT_FAIR_BID(1), HELIUM(2), LEVEL_PLAY(3), MAX(4), UNITY(5), SELF_MEDIATED(6), OTHER(7);

    private final int value;

    ISAdQualityMediationNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ISAdQualityMediationNetwork fromInt(int value) {
        for (ISAdQualityMediationNetwork network : values()) {
            if (network.value == value) {
                return network;
            }
        }
        return UNKNOWN;
    }
}
