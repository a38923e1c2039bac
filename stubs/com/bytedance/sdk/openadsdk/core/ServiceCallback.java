// Stand-in for the Pangle ad SDK class ServiceCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ServiceCallback {
    public ServiceCallback() {
    }
    public void onInfoReported(String p0, String p1) {}
    public void onProgressChanged(long p0, long p1, String p2, String p3) {}
    public void onProgressNotified(long p0, long p1, String p2, String p3) {}
    public void onProgressReported(long p0, long p1, String p2, String p3) {}
    public void onStateChanged() {}
    public void onTotalReported(long p0, String p1, String p2) {}
}
