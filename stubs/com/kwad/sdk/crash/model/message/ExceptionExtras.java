// Stand-in for the Kuaishou ad SDK class ExceptionExtras (members from its callers).
package com.kwad.sdk.crash.model.message;

public class ExceptionExtras {
    public ExceptionExtras() {
    }
    public void putInt(java.lang.String p0, int p1) {}
    public void putJson(java.lang.String p0, org.json.JSONObject p1) {}
    public void putString(java.lang.String p0, java.lang.String p1) {}
    public void setReportInfo(java.lang.Object p0) {}
}
