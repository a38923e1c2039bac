// Stand-in for the Pangle ad SDK class PackageNameProbe (members from its callers).
package com.bytedance.sdk.openadsdk.core.download;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public void send(String event, org.json.JSONObject json) {}
}
