// Stand-in for the Kuaishou ad SDK class AdHttpResponseHelper (members from its callers).
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public AdHttpResponseHelper() {
    }
    public static void notifyResponseEnd(com.kwad.sdk.export.proxy.AdHttpResponseListener listener) {}
    public static boolean notifyResponseProgress(com.kwad.sdk.export.proxy.AdHttpResponseListener listener, long totalRead, long totalLength) { return false; }
    public static void notifyResponseStart(com.kwad.sdk.export.proxy.AdHttpResponseListener listener) {}
}
