// Stand-in for the Kuaishou ad SDK class AdHttpResponseHelper (members from its callers).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public AdHttpResponseHelper() {
    }
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
    public static boolean notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener p0, long p1, long p2) { return false; }
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener p0) {}
}
