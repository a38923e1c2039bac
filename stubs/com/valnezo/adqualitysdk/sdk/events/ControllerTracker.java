// Stand-in for the ad quality SDK's tracker bound to the controller.
package com.valnezo.adqualitysdk.sdk.events;

public final class ControllerTracker {
    private final AdController controller;

    public ControllerTracker(AdController controller) {
        this.controller = controller;
    }

    public AdController getController() {
        return controller;
    }
}
