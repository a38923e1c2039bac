// Stand-in for the Kuaishou ad SDK class CrashModel (members from its callers).
package com.kwad.sdk.crash.model;

public class CrashModel {
    public java.lang.Object buildType;
    public java.lang.Object channel;
    public java.lang.String crashSubTag;
    public java.lang.String crashTag;
    public int errorType;
    public java.lang.String exceptionClass;
    public java.lang.String exceptionMessage;
    public java.lang.String logTag;
    public java.lang.Object platform;
    public java.lang.String stackTrace;
    public java.lang.String threadName;
    public int uploadState;
    public java.lang.String version;
    public CrashModel() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
