// Stand-in for the Pangle SDK's PreloadTask.
package com.bykv.vk.openvk.component.video.media.cache.preload;

public class PreloadTask {
    private com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoModel;

    public com.bykv.vk.openvk.component.video.api.model.VideoAdInfo getVideoModel() {
        return videoModel;
    }
}
