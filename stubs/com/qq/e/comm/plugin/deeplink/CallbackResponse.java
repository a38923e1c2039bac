// Stand-in for the GDT SDK's JS bridge answer (status and data sent back to the page's callback).
package com.qq.e.comm.plugin.deeplink;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackResponse {

    public enum Status {
        SUCCESS, ERROR, INVALID_PARAMS, RESULT, NOT_FOUND, CALLBACK, FAILURE
    }

    public final RouteRequest request;
    public final Status status;
    public final Object data;

    public CallbackResponse(RouteRequest request, Status status, Object data) {
        this.request = request;
        this.status = status;
        this.data = data;
    }

    /**
     * The last argument (a sub-code) is not sent.
     */
    public CallbackResponse(RouteRequest request, Status status, Object data, int code) {
        this(request, status, data);
    }

    /**
     * A call of the request's callback with the status and data.
     */
    public String toScript() throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("status", status.name());
        payload.put("data", data == null ? JSONObject.NULL : data);
        return new JsonCall(request == null ? null : request.getCallbackId(), payload).toScript();
    }
}
