// Stand-in for the Pangle SDK's ImageLoader.
package com.bytedance.sdk.component.imageloader;

public interface ImageLoader {
    void clearCache();

    com.bytedance.sdk.component.imageloader.ImageOptions newRequest(String url);

    java.io.InputStream openCachedStream(String url, String cacheKey, String cacheName);

    java.io.InputStream openStream(String url, String cacheKey);

    boolean removeCache(String url, String cacheKey, String cacheName);

    void setLimit(double factor);

    void setMemoryLimit(double factor);

    void setStreamLimit(double factor);
}
