// Stand-in for the Kuaishou ad SDK class CrashInfo (members from its callers).
// @gen
package com.kwad.sdk.crash;

public class CrashInfo {
    public CrashInfo() {
    }
    public static class CrashInfoBuilder {
        public CrashInfoBuilder() {
        }
        public java.lang.Object setContext(android.content.Context p0) { return null; }
    }
}
