// Stand-in for the Pangle SDK's ErrorListener.
package com.bykv.vk.openvk.component.video.media;

public class ErrorListener {
    public boolean onError(com.bykv.vk.openvk.component.video.media.BasePlayerListeners a0, int a1, int a2) {
        return false;
    }
}
