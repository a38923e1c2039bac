/*
 * Implements CacheStorage by building four subdirectory paths under a root given to setRootDir,
 * creating each directory the first time its path is asked for and then keeping the path string.
 * setRootDir must come before any getter; otherwise the paths start with the text "null". isCached
 * asks the video engine for cache info on an entry, stores the cached byte count in cachedSize and
 * compares it with a required size. getCachedSize only returns what the last isCached lookup
 * stored, so it depends on call order.
 */
package com.bytedance.sdk.component.cache.file;

import android.text.TextUtils;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.cache.CacheStorage;
import com.common.decrypt_string;

import java.io.File;

public class FileCache implements CacheStorage {
    /**
     * Holds 0 until isCached finds cache info, and keeps the previous value when a lookup returns
     * null.
     */
    private long cachedSize;

    /**
     * The subdirectory names come from decrypt_string.decrypt when the object is built; their
     * plain values are not written in this class.
     */
    private String mediaDirName = decrypt_string.decrypt(new int[] {35377,69,69,110,71,88,85,84,94,110,67,84,70,80,67,85,110,87,68,93,93});
    private String preloadDirName = decrypt_string.decrypt(new int[] {55116,56,56,19,58,37,40,41,35,19,46,62,45,34,40});

    private String tempDirName = decrypt_string.decrypt(new int[] {62528,52,52,31,54,41,36,37,47,31,51,48,44,33,51,40});
    private String dataDirName = decrypt_string.decrypt(new int[] {56326,114,114,89,112,111,98,99,105,89,98,99,96,103,115,106,114});

    private String pendingPath = null;
    /**
     * Null means the path has not yet been built for the current root.
     */
    private String mediaDirPath = null;
    private String preloadDirPath = null;
    private String tempDirPath = null;
    private String dataDirPath = null;

    private String rootDir = null;

    @Override
    public String getPreloadDirPath() {
        // The path is built and kept once; mkdirs runs only when the directory is absent, and the
        // path is kept whatever mkdirs returns.
        if (preloadDirPath == null) {
            preloadDirPath = rootDir + File.separator + preloadDirName;
            File preloadDir = new File(preloadDirPath);
            if (!preloadDir.exists()) {
                preloadDir.mkdirs();
            }
        }

        return preloadDirPath;
    }

    @Override
    public String getDataDirPath() {
        if (dataDirPath == null) {
            dataDirPath = rootDir + File.separator + dataDirName;
            File dataDir = new File(dataDirPath);
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            }
        }
        return dataDirPath;
    }

    @Override
    public void reset() {
    }

    // 设置 root 地址
    @Override
    public void setRootDir(String absolutePath) {
        // Cached paths are cleared only when a non-empty root is replaced by a different one. For
        // example, "/a" then "/b" clears them, while "/a" then "/a", or a first assignment, keeps
        // them.
        if (!TextUtils.isEmpty(rootDir) && !rootDir.equals(absolutePath)) {
            pendingPath = null;
            mediaDirPath = null;
            preloadDirPath = null;
            tempDirPath = null;
            dataDirPath = null;
        }
        rootDir = absolutePath;
    }

    @Override
    public String getTempDirPath() {
        if (tempDirPath == null) {
            tempDirPath = rootDir + File.separator + tempDirName;
            File tempDir = new File(tempDirPath);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }
        return tempDirPath;
    }

    @Override
    public long getCachedSize(VideoAdInfo videoAdInfo) {
        return cachedSize;
    }

    @Override
    public String getMediaDirPath() {
        if (mediaDirPath == null) {
            mediaDirPath = rootDir + File.separator + mediaDirName;
            File mediaDir = new File(mediaDirPath);
            if (!mediaDir.exists()) {
                mediaDir.mkdirs();
            }
        }
        return mediaDirPath;
    }
    @Override
    public boolean isCached(VideoAdInfo videoAdInfo) {
        // The lookup uses the source URL and key; a null result means no cache info, so the method
        // returns false.
        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(videoAdInfo.getSourceUrl(), videoAdInfo.getKey());
        if (info != null) {
            boolean isPreload = videoAdInfo.isSourceEnabled();
            // Stored before the comparison, so getCachedSize reflects this lookup whether or not
            // the check passes.
            cachedSize = info.mCacheSizeFromZero;
            // For a preload entry, the value from getSourceTimestamp is the byte threshold;
            // otherwise getOptionalInt is used when positive, else getSourceSize. Example: not
            // preload, optional 0 and source size 5000 give 5000; 4800 cached bytes returns false.
            int finalSize = videoAdInfo.getOptionalInt() > 0 ? videoAdInfo.getOptionalInt() : videoAdInfo.getSourceSize();
            int needSize = isPreload ? (int)videoAdInfo.getSourceTimestamp() : finalSize;
            if (info.mCacheSizeFromZero >= needSize) {
                return true;
            }
        }
        return false;
    }
}
