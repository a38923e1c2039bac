// Stand-in for the Pangle ad SDK class AdConfig (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.config.model;

public class AdConfig {
    public AdConfig() {
    }
    public boolean isAssetsWifiDownload() { return false; }
    public boolean isCellSignalEnabled() { return false; }
    public boolean isDownloadOnWifi() { return false; }
    public boolean isMobileEnabled() { return false; }
    public boolean isPreload() { return false; }
    public boolean isShareAd() { return false; }
    public boolean isStatFlow() { return false; }
    public boolean isWifiSignalEnabled() { return false; }
}
