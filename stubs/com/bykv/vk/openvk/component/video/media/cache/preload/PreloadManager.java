// Stand-in for the Pangle SDK's PreloadManager.
package com.bykv.vk.openvk.component.video.media.cache.preload;

public class PreloadManager {
    public static java.util.Map<String, com.bykv.vk.openvk.component.video.media.cache.preload.PreloadTask> tasks;
}
