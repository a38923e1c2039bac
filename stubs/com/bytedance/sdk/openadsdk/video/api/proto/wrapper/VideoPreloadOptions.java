// Stand-in for the Pangle ad SDK class VideoPreloadOptions (members from its callers).
package com.bytedance.sdk.openadsdk.video.api.proto.wrapper;

public class VideoPreloadOptions {
    public VideoPreloadOptions() {
    }
    public VideoPreloadOptions(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
