// Stand-in for the Kuaishou ad SDK class ExceptionUtils (members from its callers).
package com.kwad.sdk.utils;

public class ExceptionUtils {
    public ExceptionUtils() {
    }
    public static String getStackTrace(java.lang.Exception exception) { return android.util.Log.getStackTraceString(exception); }
}
