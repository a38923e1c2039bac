// Stand-in for the Pangle ad SDK class AdListCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.load;

public class AdListCallback {
    public AdListCallback() {
    }
    public void onResult(boolean hasAd, java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> adList, boolean hasMore) {}
}
