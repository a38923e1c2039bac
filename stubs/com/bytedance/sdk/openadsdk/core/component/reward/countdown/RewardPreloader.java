// Stand-in for the Pangle ad SDK's preloader of the next reward video page: records what it was asked to preload.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import java.util.Map;

public class RewardPreloader {
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;
    private Map<String, Object> reportParams;

    public void preload(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bykv.vk.openvk.component.video.api.controller.VideoController controller, com.bykv.vk.openvk.component.video.api.model.VideoInfo videoInfo) {
        this.adInfo = adInfo;
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return adInfo; }
    public void setReportParams(Map<String, Object> params) { this.reportParams = params; }
}
