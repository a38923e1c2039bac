// Stand-in for the Kuaishou ad SDK class ExceptionExtras (members from its callers).
package com.kwad.sdk.crash.model.message;

public class ExceptionExtras {
    public ExceptionExtras() {
    }
    public void putInt(java.lang.String key, int value) {}
    public void putJson(java.lang.String key, org.json.JSONObject value) {}
    public void putString(java.lang.String key, java.lang.String value) {}
    public void setReportInfo(java.lang.Object info) {}
}
