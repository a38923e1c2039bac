// Stand-in for the ad quality SDK's init error codes.
package com.valnezo.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    EXCEPTION_ON_INIT(0), CONFIG_LOAD_TIMEOUT(1), NO_NETWORK_CONNECTION(2), AD_NETWORK_VERSION_NOT_SUPPORTED_YET(3),
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK(4);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
