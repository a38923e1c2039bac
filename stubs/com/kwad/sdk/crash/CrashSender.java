// Stand-in for the Kuaishou ad SDK class CrashSender (members from its callers).
package com.kwad.sdk.crash;

public class CrashSender {
    public CrashSender() {
    }
    public static void init(com.kwad.sdk.crash.CrashInfo crashInfo) {}
    public static void reportException(java.lang.Throwable throwable) {}
}
