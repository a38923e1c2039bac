// Stand-in for the Pangle ad SDK's per-ad download settings (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class DownloadSettings {
    private int marketMode;

    public DownloadSettings() {
    }
    public int getMarketMode() { return marketMode; }
    public void setMarketMode(int marketMode) { this.marketMode = marketMode; }
}
