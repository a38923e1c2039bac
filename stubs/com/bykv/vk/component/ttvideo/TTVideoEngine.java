// Stand-in for the video engine SDK's static front door: a preload task reports finished, no cache is known.
package com.bykv.vk.component.ttvideo;

public class TTVideoEngine {
    public static void addTask(PreloaderURLItem item) {
        if (item != null && item.getCallBackListener() != null) {
            item.getCallBackListener().preloadItemInfo(new PreLoaderItemCallBackInfo(2));
        }
    }

    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(String url, String key) {
        return null;
    }
}
