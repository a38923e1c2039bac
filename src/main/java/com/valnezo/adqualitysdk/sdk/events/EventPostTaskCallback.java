/*
 * Task posted by EventPostTask through EventQueue.postToWorkerThread that, when run, passes the
 * finished report to the listener held by that EventPostTask.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class EventPostTaskCallback extends BaseTask {
    private EventPostTask outer;

    public EventPostTaskCallback(EventPostTask outer, JSONObject event) {
        JSONObject event1 = event;
        this.outer = outer;
        this.event = event1;
    }
    private JSONObject event;

    @Override
    public final void execute() {
        outer.listener.onEventGenerated(event);
    }
}
