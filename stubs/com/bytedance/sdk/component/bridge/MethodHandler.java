// Stand-in for the Pangle JS bridge's call handler: hands a parsed call to its bridge method.
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import org.json.JSONObject;

public class MethodHandler {
    private final RequestBuilder builder;
    private final BaseBridge bridge;
    private final BridgeMethod method;
    private volatile boolean destroyed;

    public MethodHandler(RequestBuilder builder, BaseBridge bridge, BridgeMethod method) {
        this.builder = builder;
        this.bridge = bridge;
        this.method = method;
    }

    public void destroy() {
        destroyed = true;
    }

    // Null when nothing can take the call; otherwise the call ran and nothing is sent back.
    @SuppressWarnings("unchecked")
    public Result handle(BridgeResponse response, CallContext context) throws Exception {
        if (destroyed || method == null) {
            return null;
        }
        JSONObject params = TextUtils.isEmpty(response.data) ? new JSONObject() : new JSONObject(response.data);
        method.handle(params, context);
        return new Result(false, null);
    }

    public static class Result {
        public final boolean handled;
        public final String response;

        public Result(boolean handled, String response) {
            this.handled = handled;
            this.response = response;
        }
    }
}
