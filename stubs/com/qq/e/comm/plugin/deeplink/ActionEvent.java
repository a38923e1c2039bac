// Stand-in for the GDT SDK's JS bridge action result (request, outcome and data).
package com.qq.e.comm.plugin.deeplink;

public class ActionEvent {

    public enum ActionEventType {
        SUCCESS, ERROR, INVALID_PARAMS, RESULT, CALLBACK, FAILURE
    }

    public final RouteRequest request;
    public final ActionEventType type;
    public final Object data;

    /** The status the page gets with the event; 0 when none is given. */
    public final int status;

    public ActionEvent(RouteRequest request, ActionEventType type, Object data) {
        this(request, type, data, 0);
    }

    public ActionEvent(RouteRequest request, ActionEventType type, Object data, int status) {
        this.request = request;
        this.type = type;
        this.data = data;
        this.status = status;
    }
}
