// Stand-in for the ad quality SDK's task that hands one onError callback (with its extra) on to a listener off the main thread.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class CloseHandler extends ReportTask {
    private final JsCallback callback;
    private final JSONObject params;
    private final Object target;
    private final Object extra;
    private final Object host;

    public CloseHandler(JsCallback callback, JSONObject params, Object target, Object extra, Object host) {
        this.callback = callback;
        this.params = params;
        this.target = target;
        this.extra = extra;
        this.host = host;
    }

    @Override
    public void execute() {
        callback.onError(params, target, extra, host);
    }
}
