// Stand-in for the Pangle ad SDK class AdConfig (members from its callers).
package com.bytedance.sdk.openadsdk.config.remote.model;

public class AdConfig {
    public AdConfig() {
    }
    public boolean allowsAppData() { return false; }
    public boolean allowsDeviceData() { return false; }
    public boolean allowsExtendedData() { return false; }
    public boolean allowsFullData() { return false; }
    public boolean allowsNetworkData() { return false; }
}
