// Stand-in for the ad quality SDK's connectivity-change listener.
package com.valnezo.adqualitysdk.sdk.events;

public interface FinishListener {
    void onFinish();
}
