// Stand-in for the ad quality SDK's binder of an ad view to its controller.
package com.valnezo.adqualitysdk.sdk.events;

public final class AdViewBinder {
    public final AdViewController controller;

    public AdViewBinder(AdViewController controller) {
        this.controller = controller;
    }
}
