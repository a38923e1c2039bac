// Stand-in for the Pangle ad SDK class AdLoadMonitor (members from its callers).
package com.bytedance.sdk.openadsdk.core.request;

public class AdLoadMonitor {
    public AdLoadMonitor() {
    }
    public static Object getInstance() { return null; }
}
