// Stand-in for the Pangle ad SDK class ns (members from its callers).
package com.bytedance.sdk.openadsdk.core.ag;

public interface ns {
    static void u(int playReadiness, long cacheSize, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, com.bykv.vk.openvk.component.video.api.model.it videoAdInfo) {}
    static void u(long startTime, com.bytedance.sdk.openadsdk.core.adconfig.r adInfo, com.bykv.vk.openvk.component.video.api.model.it videoAdInfo) {}
}
