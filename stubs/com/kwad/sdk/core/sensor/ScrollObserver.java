// Stand-in for the Kuaishou ad SDK class ScrollObserver (members from its callers).
package com.kwad.sdk.core.sensor;

public interface ScrollObserver {
    default void onSensorUnavailable() {}
    default void onTriggered(double threshold) {}
}
