// Stand-in for the Pangle ad SDK class c (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class c {
    public c() {
    }
    public c(long renderTime, String sessionToken, int playReadiness, com.bykv.vk.openvk.component.video.api.model.it videoAdInfo, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo) {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.r ci() { return null; }
    public String f() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.it it() { return null; }
    public int u() { return 0; }
    public int z() { return 0; }
    public static class u {
        public u() {
        }
    }
}
