/*
 * Handles each generated event by adding device information from the AdController's dispatcher,
 * then sending the event through the AdController with a new DeferredReport built around this
 * forwarder.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public class EventForwarder implements EventDispatcher.EventListener2 {
    public final AdController adManager;
    public final ReportTask callback;

    public EventForwarder(AdController adController, ReportTask reportTask) {
        this.adManager = adController;
        this.callback = reportTask;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        AdController.getDispatcher(this.adManager).addDeviceInfo(event);
        AdController.sendEvent(this.adManager, event, new DeferredReport(this));
    }
}
