// Stand-in for the Pangle SDK's SizeChangeListener.
package com.bykv.vk.openvk.component.video.media;

public class SizeChangeListener {
    public void onSizeChanged(com.bykv.vk.openvk.component.video.media.BasePlayerListeners a0, int a1, int a2, int a3, int a4) {
    }
}
