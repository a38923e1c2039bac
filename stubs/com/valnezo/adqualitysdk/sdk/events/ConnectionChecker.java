// Stand-in for the ad quality SDK's connection checker; only its result callback is used here.
package com.valnezo.adqualitysdk.sdk.events;

public final class ConnectionChecker {
    private ConnectionChecker() {
    }

    public interface Callback {
        void onResult(int result);
    }
}
