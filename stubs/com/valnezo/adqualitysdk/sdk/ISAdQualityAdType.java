// Stand-in for the ad quality SDK's ad type codes.
package com.valnezo.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN(-1), RICH_MEDIA(0), INTERSTITIAL(1), APP_WALL(2), VIDEO(3), REWARDED_VIDEO(4), OFFER_WALL(5), BANNER(6),
    NATIVE(7), REWARDED(8);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
