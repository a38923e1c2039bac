// Stand-in for the ad quality SDK's task that builds the report of one event and hands it to the listener.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class AeClosure2 extends BaseTask {
    private final EventDispatcher dispatcher;
    private final String event;
    private final JSONObject props;
    private final JSONObject data;
    private final boolean deviceInfo;
    public final EventDispatcher.EventListener2 listener;

    public AeClosure2(EventDispatcher dispatcher, String event, JSONObject props, JSONObject data, boolean deviceInfo,
                      EventDispatcher.EventListener2 listener) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.props = props;
        this.data = data;
        this.deviceInfo = deviceInfo;
        this.listener = listener;
    }

    @Override
    public void execute() throws Exception {
        JSONObject report = dispatcher.buildReport(data, false, deviceInfo, false);
        report.put("event", event);
        if (props != null) {
            report.put("props", props);
        }
        EventQueue.postToWorkerThread(new AeClosure2x2(this, report));
    }
}
