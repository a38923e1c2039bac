// Stand-in for the Pangle SDK's PrepareListener.
package com.bykv.vk.openvk.component.video.media;

public class PrepareListener {
    public void onPrepared(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player) {
    }
}
