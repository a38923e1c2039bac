// Stand-in for the Kuaishou ad SDK class CrashUtils (members from its callers).
package com.kwad.sdk.crash.utils;

public class CrashUtils {
    public CrashUtils() {
    }
    public static boolean isCatchEnabled(com.kwad.sdk.crash.model.CrashModel crashModel) { return false; }
    public static boolean isUploadEnabled(com.kwad.sdk.crash.model.CrashModel crashModel) { return false; }
}
