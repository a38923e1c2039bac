// Stand-in for the Kuaishou ad SDK class AdLogger (members from its callers).
package com.kwad.sdk.core.log;

public class AdLogger {
    public AdLogger() {
    }
    public static void d(java.lang.String tag, java.lang.String message) {}
}
