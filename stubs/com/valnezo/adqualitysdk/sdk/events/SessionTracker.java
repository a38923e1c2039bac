// Stand-in for the ad quality SDK's script session event sink.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public interface SessionTracker {
    void onEvent(String eventName, List<Object> args);
}
