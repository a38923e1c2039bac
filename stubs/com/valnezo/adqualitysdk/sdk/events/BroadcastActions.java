// Stand-in for the ad quality SDK's local broadcast action names.
package com.valnezo.adqualitysdk.sdk.events;

public final class BroadcastActions {
    public static final String LOG = "com.valnezo.adqualitysdk.LOG";

    private BroadcastActions() {
    }
}
