// Stand-in for the Pangle SDK's TTVideoEngine.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public static void addTask(com.bykv.vk.component.ttvideo.PreloaderURLItem a0) {
    }

    public static com.bykv.vk.component.ttvideo.DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(String a0, String a1) {
        return null;
    }
}
