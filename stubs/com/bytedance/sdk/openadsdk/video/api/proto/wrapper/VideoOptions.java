// Stand-in for the Pangle ad SDK class VideoOptions (members from its callers).
package com.bytedance.sdk.openadsdk.video.api.proto.wrapper;

public class VideoOptions {
    public VideoOptions() {
    }
    public VideoOptions(com.bykv.vk.openvk.api.proto.Bridge bridge) {
    }
}
