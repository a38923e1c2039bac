// Stand-in for the Pangle SDK's ProgressListener.
package com.bykv.vk.openvk.component.video.media;

public class ProgressListener {
    public void onProgress(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player, int percent) {
    }
}
