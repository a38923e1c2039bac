// Stand-in for the Kuaishou ad SDK class ExceptionUtils (members from its callers).
package com.kwad.sdk.utils;

public class ExceptionUtils {
    public ExceptionUtils() {
    }
    public static int getStackTrace(java.lang.Exception p0) { return 0; }
}
