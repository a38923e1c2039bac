// Stand-in for the Pangle SDK's ErrorListener.
package com.bykv.vk.openvk.component.video.media;

public class ErrorListener {
    public boolean onError(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player, int what, int extra) {
        return false;
    }
}
