// Stand-in for the Pangle ad SDK class PackageNameProbe (members from its callers).
package com.bytedance.sdk.openadsdk.bridge2;

public class PackageNameProbe {
    public PackageNameProbe() {
    }
    public com.bykv.vk.openvk.api.proto.Caller getCaller(int type) { return null; }
}
