// Stand-in for the Pangle ad SDK class DeepLinkTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class DeepLinkTracker {
    public DeepLinkTracker() {
    }
    public static Object getInstance() { return null; }
}
