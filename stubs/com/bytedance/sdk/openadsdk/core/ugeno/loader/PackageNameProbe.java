// Stand-in for the Pangle ad SDK class PackageNameProbe (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public void onBack() {}
    public void onShow() {}
}
