// Stand-in for the Pangle ad SDK class AdLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.callback;

public class AdLoadListener {
    public AdLoadListener() {
    }
    public void onAdLoaded(boolean isRefresh, java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2> dataList, boolean hasMore) {}
}
