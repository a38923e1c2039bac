// Stand-in for the Pangle ad SDK class DeepLinkTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.report;

public class DeepLinkTracker {
    private static final DeepLinkTracker INSTANCE = new DeepLinkTracker();
    private com.bytedance.sdk.openadsdk.core.ad.AdInfo lastAd;
    private String lastTag;
    private long lastTime;
    public DeepLinkTracker() {
    }
    public static DeepLinkTracker getInstance() { return INSTANCE; }
    /** Remembers the last deep link opened, for the return-to-app check. */
    public void track(com.bytedance.sdk.openadsdk.core.ad.AdInfo ad, String tag, boolean opened) {
        if (!opened) return;
        lastAd = ad;
        lastTag = tag;
        lastTime = System.currentTimeMillis();
    }
}
