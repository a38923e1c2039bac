// Stand-in for the ad quality SDK's fetched-response listener.
package com.valnezo.adqualitysdk.sdk.events;

public interface MessageListener {
    void onMessage(String message);
}
