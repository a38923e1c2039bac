// Stand-in for the Pangle ad SDK's download event listener that the express renderer reports to.
package com.bytedance.sdk.openadsdk.core.renderer.api;

import com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public class DownloadEventListener {
    public static final Factory FACTORY = new Factory();

    private final AdViewBridge viewBridge;
    private final AdInfo2 adInfo;

    public DownloadEventListener(AdViewBridge viewBridge, AdInfo2 adInfo) {
        this.viewBridge = viewBridge;
        this.adInfo = adInfo;
    }

    public static class Factory {
        public DownloadEventListener create(AdViewBridge viewBridge, AdInfo2 adInfo) {
            return new DownloadEventListener(viewBridge, adInfo);
        }
    }
}
