// Stand-in for the Pangle SDK's ProgressListener.
package com.bykv.vk.openvk.component.video.cache.proxy.listener;

public class ProgressListener {
    public void onProgress(com.bykv.vk.openvk.component.video.cache.UrlSelector urlSelector, int progress) {
    }
}
