// Stand-in for the Pangle SDK's CacheStorage.
package com.bykv.vk.openvk.component.video.api.cache;

public interface CacheStorage {
    long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo);

    default String getDataDirPath() {
        return null;
    }

    default String getMainDir() {
        return null;
    }

    default String getMediaDirPath() {
        return null;
    }

    default String getPartDir() {
        return null;
    }

    default String getPreloadDirPath() {
        return null;
    }

    default String getSubDir() {
        return null;
    }

    default String getTempDir() {
        return null;
    }

    default String getTempDirPath() {
        return null;
    }

    boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo);

    default void onNotify() {
    }

    default void reset() {
    }

    void setRootDir(String rootDir);

    default void trimCache() {
    }
    default void setDirectory(String directory) {}
    default void init() {}
}
