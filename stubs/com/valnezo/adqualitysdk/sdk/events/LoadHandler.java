// Stand-in for the ad quality SDK's task that hands one onError callback on to a listener off the main thread.
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class LoadHandler extends ReportTask {
    private final JsCallback callback;
    private final JSONObject params;
    private final Object target;
    private final Object host;

    public LoadHandler(JsCallback callback, JSONObject params, Object target, Object host) {
        this.callback = callback;
        this.params = params;
        this.target = target;
        this.host = host;
    }

    @Override
    public void execute() {
        callback.onError(params, target, host);
    }
}
