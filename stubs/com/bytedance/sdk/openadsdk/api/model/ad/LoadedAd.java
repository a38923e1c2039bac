// Stand-in for the Pangle ad SDK class LoadedAd (members from its callers).
package com.bytedance.sdk.openadsdk.api.model.ad;

public class LoadedAd {
    public LoadedAd() {
    }
}
