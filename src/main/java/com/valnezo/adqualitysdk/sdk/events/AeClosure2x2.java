/*
 * Task that, when run, passes a prepared JSON event to the listener reached through its AeClosure2
 * reference and does nothing else.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class AeClosure2x2 extends BaseTask {
    private AeClosure2 outer;

    public AeClosure2x2(AeClosure2 outer, JSONObject event) {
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
