// Stand-in for the Pangle ad SDK class ns (members from its callers).
package com.bytedance.sdk.openadsdk.core.ag;

public interface ns {
    static void u(int p0, long p1, com.bytedance.sdk.openadsdk.core.adconfig.r p2, com.bykv.vk.openvk.component.video.api.model.it p3) {}
    static void u(long p0, com.bytedance.sdk.openadsdk.core.adconfig.r p1, com.bykv.vk.openvk.component.video.api.model.it p2) {}
}
