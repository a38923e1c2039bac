// Stand-in for the mediation SDK's core controller command (function, params and callbacks).
package com.valnezo;

import org.json.JSONObject;

public class CommandData {
    private final String functionName;
    private final JSONObject params;
    private final String successCallback;
    private final String failureCallback;

    public CommandData(String functionName, JSONObject params, String successCallback, String failureCallback) {
        this.functionName = functionName;
        this.params = params;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    public String getFunctionName() {
        return functionName;
    }

    public JSONObject getParams() {
        return params;
    }

    public String getSuccessCallback() {
        return successCallback;
    }

    public String getFailureCallback() {
        return failureCallback;
    }
}
