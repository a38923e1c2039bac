// Stand-in for the Pangle SDK's BufferingListener.
package com.bykv.vk.openvk.component.video.media;

public class BufferingListener {
    public void onBuffering(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player) {
    }
}
