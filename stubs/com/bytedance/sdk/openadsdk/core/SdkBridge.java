// Stand-in for the Pangle ad SDK class SdkBridge (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkBridge {
    private static final SdkBridge INSTANCE = new SdkBridge();
    private com.bykv.vk.openvk.api.proto.Caller caller;
    public SdkBridge() {
    }
    public static SdkBridge getInstance() { return INSTANCE; }
    /** The host's caller; null while the host has registered none. */
    public com.bykv.vk.openvk.api.proto.Caller getCaller() { return caller; }
}
