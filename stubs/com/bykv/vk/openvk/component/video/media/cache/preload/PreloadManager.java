// Stand-in for the Pangle SDK's PreloadManager.
package com.bykv.vk.openvk.component.video.media.cache.preload;

public class PreloadManager {
    public static Object tasks;
}
