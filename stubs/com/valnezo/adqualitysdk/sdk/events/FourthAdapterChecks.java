// Stand-in for the ad quality SDK's pair of checks filed under one network; its SDK is not in this build, so both find it absent.
package com.valnezo.adqualitysdk.sdk.events;

public final class FourthAdapterChecks {
    private FourthAdapterChecks() {
    }

    public static final class Primary extends AdCallback {
    }

    public static final class Secondary extends AdCallback {
    }
}
