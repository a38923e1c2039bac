// Stand-in for the Pangle SDK's SizeChangeListener.
package com.bykv.vk.openvk.component.video.media;

public class SizeChangeListener {
    public void onSizeChanged(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player, int width, int height, int sarNum, int sarDen) {
    }
}
