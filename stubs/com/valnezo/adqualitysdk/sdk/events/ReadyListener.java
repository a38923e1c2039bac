// Stand-in for the ad quality SDK's next-frame callback.
package com.valnezo.adqualitysdk.sdk.events;

public interface ReadyListener {
    void onReady();
}
