// Stand-in for the Pangle SDK's DownloadManager2.
package com.bykv.vk.openvk.component.video.datasource.SourceRegistry;

public class DownloadManager2 {
    public static void cancelTask(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a0) {
    }
}
