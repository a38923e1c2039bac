// Stand-in for the Pangle SDK's CompletionListener.
package com.bykv.vk.openvk.component.video.media;

public class CompletionListener {
    public void onCompletion(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player) {
    }
}
