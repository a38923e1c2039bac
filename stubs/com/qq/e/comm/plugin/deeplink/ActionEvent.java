// Stand-in for the GDT SDK's JS bridge action result (request, outcome and data).
package com.qq.e.comm.plugin.deeplink;

public class ActionEvent {

    public enum ActionEventType {
        SUCCESS, ERROR, INVALID_PARAMS, RESULT
    }

    public final RouteRequest request;
    public final ActionEventType type;
    public final Object data;

    public ActionEvent(RouteRequest request, ActionEventType type, Object data) {
        this.request = request;
        this.type = type;
        this.data = data;
    }
}
