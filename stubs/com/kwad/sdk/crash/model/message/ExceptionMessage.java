// Stand-in for the Kuaishou ad SDK class ExceptionMessage (members from its callers).
package com.kwad.sdk.crash.model.message;

public class ExceptionMessage {
    public java.lang.String mCrashDetail;
    public ExceptionMessage() {
    }
    public static java.lang.String getSdkCrashVersionName(int version, int p1) { return null; }
    public static java.lang.String getSdkCrashVersionName(java.lang.Object version, int p1) { return null; }
}
