// Stand-in for the video engine SDK's preload request of one video.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    private final String key;
    private final long preloadSize;
    private final String[] urls;
    private IPreLoaderItemCallBackListener callBackListener;

    public PreloaderURLItem(String key, Object videoId, long preloadSize, String[] urls, String filePath) {
        this.key = key;
        this.preloadSize = preloadSize;
        this.urls = urls;
    }

    public String getKey() {
        return key;
    }

    public long getPreloadSize() {
        return preloadSize;
    }

    public String[] getUrls() {
        return urls;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.callBackListener = listener;
    }

    public IPreLoaderItemCallBackListener getCallBackListener() {
        return callBackListener;
    }
}
